package app.player.support

import com.qualarel.zumba.view.video.player.VideoPlayerActivity

/** The screen's player controls (VideoPlayerActionHandler's `activity.playerController`). */
val VideoPlayerActivity.playerController: VideoPlayerController
    get() = videoUI

/** Full screen hides the system bars; the player layout is then laid out again for the new size. */
fun VideoPlayerController.setFullscreen(fullscreen: Boolean) {
    activity.updateSystemBars(fullscreen)
    layoutSubject.onNext(Any())
}
