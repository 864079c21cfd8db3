/*
 * Computes several values about the active track from one function object, picking the calculation
 * by the index given at construction: trimmed track length, playback fraction within the trim
 * window, offset from the trim start, progress across a whole playlist, and, for any other index,
 * whether a cast session is connected. Each case fetches the active player afresh from the
 * controller's owner.
 */
package app.injection

import cast.session.CastSessionRepository
import app.cast.state.ConnectedSession
import app.player2.PlayersManager
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import kotlin.math.abs

// Referenced by no file; moved here whole, verbatim.
class TrackPositionCalculator(
    val controller: ActivityMembersInjector,
    val index: Int
) : Function1<Any?, Any> {

    override fun invoke(arg: Any?): Any = when (index) {
        0 -> {
            val track = arg as AudioTrack?
            val durationMs =
                (controller.owner as PlayersManager)
                    .getActivePlayer()
                    ?.getTrackDurationMs()
                    ?.takeIf { it > 0 }
                    ?: track?.mediaItem?.durationMs()
                    ?: 0L

            // Trim 5000 to 65000 gives 60000; with trimEnd 0 and a 180000 duration, trimStart 5000
            // gives 175000; a null track gives 0.
            track?.let {
                if (it.trimEndMs > 0) {
                    it.trimEndMs - it.trimStartMs
                } else {
                    durationMs - it.trimStartMs
                }
            } ?: 0L
        }

        1 -> {
            val (position, duration) = arg as Pair<Long, Long>

            if (position == 0L) {
                0f
            } else {
                val player =
                    (controller.owner as PlayersManager)
                        .getActivePlayer()

                // Distance from the trim start over duration: position 65000, trimStart 5000 and
                // duration 120000 give 0.5. This needs an active player with a current track.
                abs(position - player!!.currentTrack!!.trimStartMs)
                    .toFloat() / duration
            }
        }

        2 -> {
            val position = arg as Long

            val player =
                (controller.owner as PlayersManager)
                    .getActivePlayer()

            abs(position - player!!.currentTrack!!.trimStartMs)
        }

        3 -> {
            val (position, media) = arg as Pair<Float, PlayerMedia>

            val list = media.audioTracks

            val activePlayer =
                (controller.owner as PlayersManager)
                    .getActivePlayer()

            val currentTrackIndex =
                list.indexOf(activePlayer?.currentTrack)

            val minSize =
                list.count { it.isAccessible() }.toFloat()

            val playableSize =
                list.filterIndexed { index, track ->
                    track.isAccessible() && index < currentTrackIndex
                }.size.toFloat()

            // With four accessible tracks and two of them before the current one, position 0.5
            // gives 0.125 + 0.5 = 0.625. A current track not in the list has index -1, so it
            // counts none before it.
            val minPosition =
                playableSize / minSize

            // Each accessible track takes an equal share of the overall progress
            1f / minSize * position + minPosition
        }

        else -> {
            (controller.castRepository as CastSessionRepository).currentSession() is ConnectedSession
        }
    }
}
