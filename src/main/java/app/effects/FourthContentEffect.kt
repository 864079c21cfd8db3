package app.effects

import app.sync.StateStore
import kotlin.coroutines.Continuation
import media.CodecProfileHolder

/**
 * Logs every action dispatched to the store to the store's logger.
 */
class FourthContentEffect(val logger: CodecProfileHolder, completion: Continuation<*>?) : suspend (StateStore) -> Unit {
    override suspend fun invoke(store: StateStore) {
        store.actions.collect { CodecProfileHolder.logToCrashlytics(it.toString(), "${logger.text} action") }
    }
}
