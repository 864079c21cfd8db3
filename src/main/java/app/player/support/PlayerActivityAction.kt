package app.player.support

import com.qualarel.zumba.view.video.player.VideoPlayerActivity

/**
 * What the video player does after VideoPlayerActionHandler handed a screen on: [kind] 1 (a link
 * opened over it) goes to picture-in-picture if it may, and keeps playing behind otherwise; 2 and 3
 * (a category or volume screen queued for the navigation screen) go to picture-in-picture, which
 * brings the navigation screen forward, or close the player when that is not allowed; 4 (another
 * video's player started) closes this player.
 */
class PlayerActivityAction(
    private val activity: VideoPlayerActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> activity.setPipCallbacks({}, {})
            2, 3 -> activity.setPipCallbacks({}, { activity.finish() })
            else -> activity.finish()
        }
    }
}
