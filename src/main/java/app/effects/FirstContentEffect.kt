package app.effects

import app.sync.StateStore
import kotlin.coroutines.Continuation
import media.CodecProfileHolder

/**
 * Logs the store's initial state ([input]), then every state it takes, to the store's logger.
 */
class FirstContentEffect(val input: Any?, val logger: CodecProfileHolder, completion: Continuation<*>?) : suspend (StateStore) -> Unit {
    override suspend fun invoke(store: StateStore) {
        CodecProfileHolder.logToCrashlytics(input.toString(), "${logger.text} initial state")
        store.state.collect { CodecProfileHolder.logToCrashlytics(it.toString(), "${logger.text} state") }
    }
}
