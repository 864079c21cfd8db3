/*
 * Decides, for a playlist id, whether pending AI feedback should be shown, using the first stored
 * status read from historyStore; for created playlists it also counts opens before answering.
 */
package app.search2

import app.coroutine3.SearchRepository
import app.either.BreakTimeValue
import app.either.NoDeviceOption
import app.feedback.ConnectionType
import app.store.AiFeedbackAction
import kotlinx.coroutines.flow.first

class PendingFeedbackUseCase(
    private val valdeDexRepository: SearchRepository
) : AiFeedbackAction<Long, Any> {
    override suspend fun execute(param: Long): Any {
        val pendingStatus =
            valdeDexRepository.historyStore.value
                .fetch(param)
                .first()
        // A missing record, or one that is no longer waiting, gives NoDeviceOption.
        if (pendingStatus == null || !pendingStatus.isWaitingForFeedback) return NoDeviceOption
        return when (pendingStatus.type) {
            ConnectionType.ADDED_TO_PLAYLIST,
            ConnectionType.REPLACED_IN_PLAYLIST -> BreakTimeValue(pendingStatus.type)

            // Each call raises the open count by one and saves it, and the prompt is returned only
            // from the third open on: a stored 1 becomes 2 and gives NoDeviceOption, while a
            // stored 2 becomes 3 and gives BreakTimeValue.
            ConnectionType.PLAYLIST_CREATED -> {
                val newPendingStatus =
                    pendingStatus.copy(playlistOpenedCount = pendingStatus.playlistOpenedCount + 1)
                valdeDexRepository.historyStore.value.save(param, newPendingStatus)
                val connectionType = BreakTimeValue(ConnectionType.PLAYLIST_CREATED)
                if (newPendingStatus.playlistOpenedCount >= 3) connectionType else NoDeviceOption
            }

            ConnectionType.UNKNOWN -> NoDeviceOption
        }
    }
}
