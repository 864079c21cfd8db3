package app.player.support

import android.content.Intent
import com.qualarel.zumba.view.video.player.VideoPlayerActivity

/**
 * The two callbacks VideoPlayerActivity.setPipCallbacks takes around one screen's [intent] (rule 3, from
 * VideoPlayerActionHandler): even kinds run once the player has entered picture-in-picture, odd kinds when
 * picture-in-picture is not allowed; either way the screen of [intent] is opened (0/1 the PDF viewer, 2/3 "add to
 * playlist").
 */
class NavigationHelper(
    private val activity: VideoPlayerActivity,
    private val intent: Intent,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(intent)
    }
}
