/*
 * Emits one fixed ViewEffect into the view model's effects flow when run.
 */
package app.sync

internal class EventSender(val state: PlayerViewModel, val event: ViewEffect) {
    suspend fun run() {
        state.effects.emit(event)
    }
}
