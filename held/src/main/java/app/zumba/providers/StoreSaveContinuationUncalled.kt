package app.zumba.providers

import app.result.toEither
import kotlinx.coroutines.flow.first

// Called by no file; moved here whole, verbatim.
internal suspend fun storeSaveContinuation(keyedStore: KeyedStore, unit: Unit): Any? {
    val synchronizer = keyedStore.innerStore.synchronizer
    // Without a synchronizer, toEither receives null instead of a read result.
    val value = if (synchronizer != null) synchronizer.read(unit).first() else null
    return toEither(value)
}
