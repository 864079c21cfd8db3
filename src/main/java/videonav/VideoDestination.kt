package videonav

import android.content.Context
import android.content.Intent
import com.qualarel.zumba.view.video.player.VideoPlayerInitData
import com.qualarel.zumba.view.video.player.VideoPlayerIntents

/**
 * A video the player opens by id: [kind] 1 is the player started on that one video (as the
 * "video/<id>" deep link opens it). The player is an activity, so this is an intent, not a
 * fragment of the navigation queue.
 */
class VideoDestination(val videoId: Long, val kind: Int) {
    fun intent(context: Context): Intent = when (kind) {
        1 -> VideoPlayerIntents.createIntent(context, VideoPlayerInitData.SingleVideoId(videoId))
        else -> throw IllegalArgumentException("Unknown video destination $kind")
    }
}
