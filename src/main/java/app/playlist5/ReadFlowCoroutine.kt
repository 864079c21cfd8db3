package app.playlist5

import cache.CacheApi

import app.holder.CastComponents
import java.lang.reflect.Type
import kotlin.time.Duration
import kotlinx.coroutines.withContext

/**
 * readEntryBlock builds the suspend block that does the read, and withContext runs it on the
 * components context.
 */
internal suspend fun readFlowCoroutine(
    p1: Any?,
    components: CastComponents,
    cacheProvider: CacheApi,
    type: Type,
    duration: Duration?,
    cacheKey: String,
    keyMapper: (Any?) -> Any?,
    valueMapper: (Any?) -> Any?,
): Any? = withContext(
    components.components, readEntryBlock(
        p1, cacheProvider, type, duration,
        cacheKey, keyMapper, valueMapper
    )
)
