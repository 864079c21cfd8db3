/*
 * Reruns picture-in-picture source-rect tracking for the player view each time the activity
 * reaches STARTED, and cancels it whenever the activity drops below STARTED.
 */
package app.player.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.ui.PlayerView
import com.qualarel.zumba.view.video.player.VideoPlayerActivity

class PlayerLifecycleCollector(
	private val activity: VideoPlayerActivity,
	private val playerView: PlayerView
) {
	suspend fun collect() {
		activity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
			// A fresh collector is built on every restart.
			PlayerViewCollector(activity, playerView).collect()
		}
	}
}
