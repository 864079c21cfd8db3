package pip

import androidx.activity.OnBackPressedCallback
import app.player.support.PictureInPictureHelper
import com.qualarel.zumba.view.video.player.VideoPlayerActivity

/**
 * The video player's back press while picture-in-picture is enabled (VideoPlayerActionHandler's
 * updatePipEnabled turns it on and off): back puts the player into picture-in-picture. When the
 * system refuses, the callback turns itself off and the back press goes on to the next handler.
 */
class PipActionsController(private val helper: PictureInPictureHelper) : OnBackPressedCallback(false) {

    fun setPipEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    override fun handleOnBackPressed() {
        val activity = helper.target as VideoPlayerActivity
        helper.enterPictureInPicture({}, {
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        })
    }
}
