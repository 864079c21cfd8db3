package app.effects

import app.sync.StateStore
import kotlin.coroutines.Continuation
import media.CodecProfileHolder

/**
 * Logs every pending event of the store to the store's logger.
 */
class SecondContentEffect(val logger: CodecProfileHolder, completion: Continuation<*>?) : suspend (StateStore) -> Unit {
    override suspend fun invoke(store: StateStore) {
        store.pendingEvents.collect { CodecProfileHolder.logToCrashlytics(it.toString(), "${logger.text} event") }
    }
}
