/*
 * Groups the steps of MiniPlayerController's resume pipeline, with index choosing the step. Cases
 * 1 and 0 turn a media session into an observable show flag, cases 2 and 3 are filters that ignore
 * their input and check the activity and the current screen, and any other index applies a (show,
 * animate) pair.
 */
package app.main2

import app.factory2.VideoSession
import app.fragments.FragmentLookup
import com.qualarel.zumba.session.MediaSession
import app.session.SessionFolds
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import kotlin.Pair
import rx.Observable
import rx.internal.util.ScalarSynchronousObservable

class MiniPlayerFunction(val controller: MiniPlayerController, val index: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return when (index) {
            0 -> {
                // Inside VideoPlayerActivity the flag is always false.
                val session = input as VideoSession
                if (controller.wrapperActivity is VideoPlayerActivity) {
                    ScalarSynchronousObservable.create(false)
                } else {
                    val sessionStream = session.sessionStream
                    val playerEvents = session.playerEvents
                    // Shown while the holder has a video session that plays on the local player (a cast session has its own controls).
                    Observable.combineLatest(sessionStream, playerEvents) { hasSession, isLocalPlayer -> hasSession as Boolean && isLocalPlayer }.distinctUntilChanged()
                }
            }

            // foldSession picks a handler by session kind; the branch given case 0 receives a
            // VideoSession.
            1 -> {
                val mediaSession = input as MediaSession
                SessionFolds.foldSession(
                    mediaSession,
                    LambdaFunction(11),
                    MiniPlayerFunction(this.controller, 0),
                    // No session: nothing to show.
                    { ScalarSynchronousObservable.create(false) }
                )
            }

            2 -> {
                val isPlaying = input as Boolean
                // Passes only while the activity is not finishing, whatever the flag.
                controller.wrapperActivity.isFinishing.not()
            }

            3 -> {
                val hasSession = input as Boolean
                val baseNavigationActivity = controller.wrapperActivity
                // Hosts that do not support the mini player drop every emission.
                if (!baseNavigationActivity.supportsMiniPlayer()) {
                    false
                } else {
                    val playlistFragment = FragmentLookup.findCurrentScreen(baseNavigationActivity.supportFragmentManager)
                    // A current screen decides through shouldShowMiniPlayer; with no current
                    // screen the lookup is repeated, so the emission passes when that second
                    // lookup also finds none.
                    if (playlistFragment != null) {
                        playlistFragment.shouldShowMiniPlayer
                    } else {
                        FragmentLookup.findCurrentScreen(baseNavigationActivity.supportFragmentManager) == null
                    }
                }
            }

            else -> {
                val showHide = input as Pair<Boolean, Boolean>
                // sendAction is true here, so a hide caused by a session update is reported to the
                // visibility manager.
                this.controller.updateMiniPlayer(showHide.first, showHide.second, true)
            }
        }
    }
}
