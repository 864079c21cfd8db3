package app.sot

import app.flow4.FlowSource
import cache.CacheApi
import java.lang.reflect.Type
import kotlin.time.Duration

/**
 * A source of truth over the entries [name] of [storage]. [mapper] turns a kept value into the
 * value read; [keyMapper] turns a key into its entry name (the key's text without it); with an
 * [expiry], older entries read as absent.
 */
fun createSot(
    storage: CacheApi,
    name: String?,
    type: Type,
    mapper: (Any?) -> Any?,
    keyMapper: ((Any?) -> Any?)? = null,
    expiry: Duration? = null,
): FlowSource<Any, Any> = FlowSource(storage, name, type, mapper, keyMapper, expiry)
