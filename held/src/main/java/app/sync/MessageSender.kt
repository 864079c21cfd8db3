package app.sync

internal class MessageSender(
    val state: PlayerViewModel,
    val message: SearchEvent,
) {
    suspend fun run() {
        // Goes to messages, not effects; EventSender is the effects counterpart.
        state.messages.emit(message)
    }
}
