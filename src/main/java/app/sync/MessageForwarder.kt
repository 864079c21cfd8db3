/*
 * Sends a message to logToCrashlytics, labelled with the source store's class name and the
 * logger's text.
 */
package app.sync

import media.CodecProfileHolder

internal class MessageForwarder(
    val state: StateStore,
    val from: BaseStore<*, *, *>,
) {
    suspend fun run(message: Any) {
        val logger = state.settings.logger
        CodecProfileHolder.logToCrashlytics(message, "From ${from::class.simpleName} to ${logger.text}")
    }
}
