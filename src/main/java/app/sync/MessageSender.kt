/*
 * Emits one fixed SearchEvent into the store's messages flow when run.
 */
package app.sync

import app.effects.SearchEvent

internal class MessageSender(
    val state: StateStore,
    val message: SearchEvent,
) {
    suspend fun run() {
        state.messages.emit(message)
    }
}
