package app.effects

import app.sync.StateStore
import kotlin.coroutines.Continuation
import media.CodecProfileHolder

/**
 * Logs every message the store sends to the store's logger.
 */
class ThirdContentEffect(val logger: CodecProfileHolder, completion: Continuation<*>?) : suspend (StateStore) -> Unit {
    override suspend fun invoke(store: StateStore) {
        store.messages.collect { CodecProfileHolder.logToCrashlytics(it.toString(), "${logger.text} message") }
    }
}
