/*
 * Records that a playlist awaits AI feedback by saving a fresh waiting status with zero opens,
 * unless one for a created playlist is already pending.
 */
package app.search2

import app.coroutine3.SearchRepository
import app.feedback.ConnectionType
import app.store.AiFeedbackAction
import com.meldetor.appcompose.api.model.PendingAiFeedbackStatus
import kotlinx.coroutines.flow.first

class PlaylistFeedbackSaver(
    private val valdeDexRepository: SearchRepository
) : AiFeedbackAction<PlaylistFeedbackKey, Unit> {
    override suspend fun execute(param: PlaylistFeedbackKey) {
        val (playlistId, type) = param
        // Only a waiting PLAYLIST_CREATED record is kept, so its open count survives; a waiting
        // ADDED_TO_PLAYLIST record is overwritten with the new type.
        if (isAlreadyRecorded(playlistId = playlistId)) return
        valdeDexRepository.historyStore.value
            .save(
                id = playlistId,
                value =
                    PendingAiFeedbackStatus(
                        isWaitingForFeedback = true,
                        type = type,
                        playlistOpenedCount = 0
                    )
            )
    }

    suspend fun isAlreadyRecorded(playlistId: Long): Boolean {
        val pendingStatus =
            valdeDexRepository.historyStore.value
                .fetch(playlistId)
                .first()
        // Reads only the first emission of the stored status.
        return pendingStatus != null &&
            pendingStatus.isWaitingForFeedback &&
            pendingStatus.type == ConnectionType.PLAYLIST_CREATED
    }
}
