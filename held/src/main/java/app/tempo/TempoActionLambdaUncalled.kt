// Out of the build: nothing references TempoActionLambda (whole file, verbatim); it has errors of its own (members of another version).
package app.tempo

import app.player.PlayerMediaMapper
import app.audio.session.UpdateSingleSongSessionOrInitAction
import app.errors.ErrorMessages
import app.logging.AppLog
import app.ui.ToastUtils
import com.qualarel.zumba.audio.model.updateSpeedOption
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity

/**
 * Runs one of several actions on the tempo screen's activity, chosen by caseIndex, and every
 * branch returns Unit.
 */
class TempoActionLambda(
    val activity: AdjustTempoActivity,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val progress = p1 as Float
                // Progress arrives as a percentage, so 50.0 seeks to position 0.5 before playback
                // resumes.
                activity.audioController.seekTo(progress / 100.0f)
                activity.audioController.play()
                Unit
            }
            1 -> {
                val progress = p1 as Int?
                activity.viewModel.progressSubject.onNext(progress!!)
                Unit
            }
            2 -> {
                val progress = (p1 as Int?)!!
                // The view model turns progress into a speed. The speed is applied to the playlist
                // item, which is mapped to player media and dispatched as a session update for the
                // activity's session id before playback starts.
                val speed = activity.viewModel.speedForProgress(progress)
                AppLog.d("Tempo", "update preview -> $progress [$speed]")
                val media = PlayerMediaMapper.toPlayerMedia(activity.playlistItem.updateSpeedOption(speed))
                val action = UpdateSingleSongSessionOrInitAction(media, activity.audioSessionId)
                activity.audioSessionStore.dispatch(action)
                activity.audioController.play()
                Unit
            }
            3 -> {
                val error = p1 as Throwable
                ToastUtils.showToast(activity, ErrorMessages.getMessage(error, activity.resources))
                Unit
            }
            else -> {
                // Every other index, not only 4, emits a reset click.
                activity.viewModel.resetClicks.onNext(Unit)
                Unit
            }
        }
    }
}
