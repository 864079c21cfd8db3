package app.zumba.providers

import Mj.q
import app.result.toEither

internal suspend fun storeSaveContinuation(keyedStore: KeyedStore, unit: Unit): Any? {
    val synchronizer = keyedStore.innerStore.synchronizer
    // Without a synchronizer, toEither receives null instead of a read result.
    val value = if (synchronizer != null) synchronizer.read(unit).q() else null
    return toEither(value)
}
