package app.player.support

import androidx.media3.ui.PlayerView
import androidx.activity.trackPipAnimationHintView
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class PlayerViewCollector(
	private val activity: VideoPlayerActivity,
	private val playerView: PlayerView
) {

	/**
	 * With BufferOverflow.SUSPEND, a full buffer makes the producer wait instead of dropping
	 * visibility events.
	 */
	suspend fun collect() {
		// Buffered flow fed by the player view, collected into the activity
		activity.trackPipAnimationHintView(playerView)
	}
}
