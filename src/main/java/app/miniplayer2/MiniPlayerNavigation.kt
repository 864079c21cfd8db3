/*
 * Handles navigation and click actions for MiniPlayerFragment, with the action picked by mode: 0
 * and 1 open the audio or video player screen, 2 toggles playback, and any other value handles a
 * click on the root view. invoke ignores its argument in every mode.
 */
package app.miniplayer2

import com.qualarel.zumba.R
import player.getItemCache
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import app.either.ObservableExtensions
import app.either.foldSession
import app.common.ThemeEffect
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity

class MiniPlayerNavigation(private val fragment: MiniPlayerFragment, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (mode) {
            0 -> {
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the event arrives.
                val context: Context = fragment.requireContext()
                val intent = Intent(context, AudioPlayerActivity::class.java)
                // Both player screens use the same animation pair: the new screen slides up while
                // the current one stays in place.
                val options = ActivityOptions.makeCustomAnimation(fragment.requireContext(), R.anim.slide_up, R.anim.no_change)
                fragment.startActivity(intent, options.toBundle())
            }
            1 -> {
                val intent2 = Intent(fragment.requireContext(), VideoPlayerActivity::class.java)
                val options2 = ActivityOptions.makeCustomAnimation(fragment.requireContext(), R.anim.slide_up, R.anim.no_change)
                fragment.startActivity(intent2, options2.toBundle())
            }
            2 -> {
                // Does nothing when there is no media session, or when the session has no item
                // cache.
                fragment.presenter.sessionHolder.getMediaSession()?.getItemCache()?.playOrPause()
            }
            else -> {
                // Root click: request the player screen matching the current session type
                val miniPlayerPresenter = fragment.presenter
                // The two callbacks only push Unit into the presenter's open-player request
                // subjects; this call starts no activity.
                ObservableExtensions.foldSession<Any?>(
                    miniPlayerPresenter.sessionHolder.getMediaSession(),
                    MiniPlayerPresenterCallbacks(miniPlayerPresenter, 1),
                    MiniPlayerPresenterCallbacks(miniPlayerPresenter, 2),
                    ThemeEffect(23)
                )
            }
        }
        // Returns Unit in every mode, so the class fits the (Any?) -> Any? function type.
        return Unit
    }
}
