/*
 * Performs one status poll for the prompt's temporary playlist and maps it to a playlist state, or
 * to null when there is nothing to report yet. Consecutive calls cooperate through the owner's
 * shared pending counter: a successful poll clears it and a failed poll increments it.
 */
package app.search2

import app.error.mapping.toErrorWrapper
import com.meldetor.appcompose.api.model.ValdeDexStatus
import java.util.concurrent.CancellationException

/** Polls the status of the playlist being created and maps it to a [PlaylistState]. */
class CreatePlaylistAction(
    private val owner: ValdeDexFeedbackHandler,
    private val prompt: String,
) {
    suspend operator fun invoke(): PlaylistState? {
        val result = runCatching { owner.apiService.getTempPlaylist(prompt) }
        // Success resets the counter before mapping, so only an unbroken streak of failures can
        // reach the threshold.
        return result.fold(
            onSuccess = { status ->
                owner.pendingCount = 0
                val playlistId = status.generatedPlaylistId
                when {
                    // A Completed status without a generated id is not treated as finished and
                    // falls through to the in-progress branch.
                    status.status == ValdeDexStatus.Completed && playlistId != null ->
                        CompletedState(playlistId)
                    status.status == ValdeDexStatus.TimedOut -> FailedResult(TimeoutError)
                    status.status == ValdeDexStatus.Error -> FailedResult(ProcessingError)
                    else ->
                        InProgressState(
                            status.processingPercent,
                        )
                }
            },
            onFailure = { cause ->
                if (cause is CancellationException) throw cause
                val error = cause.toErrorWrapper()
                owner.pendingCount++
                // Failures are only reported after three consecutive failed polls
                if (owner.pendingCount >= 3) {
                    FailedResult(error)
                } else {
                    // Starting from zero, the first and second failures return null and the third
                    // returns the failure; later failures keep returning it until a success resets
                    // the counter.
                    null
                }
            },
        )
    }
}
