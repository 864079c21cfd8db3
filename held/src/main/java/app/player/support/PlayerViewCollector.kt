package app.player.support

import androidx.media3.ui.PlayerView
import collectors.ActivityEventCollector
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import kotlinx.coroutines.channels.BufferOverflow
import visibility.PlayerViewVisibilityProducer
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
		callbackFlow(
			PlayerViewVisibilityProducer(playerView, null),
		).buffer(-2, BufferOverflow.SUSPEND).collect(ActivityEventCollector(activity, 8))
	}
}
