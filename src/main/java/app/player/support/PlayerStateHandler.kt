/*
 * Turns values from the video player controller's streams into view, drawable and orientation
 * changes, with the kind fixed at construction choosing one branch of invoke. Each instance reads
 * and writes the given controller's binding, activity, subjects and cast repository, and casts its
 * input to the type its branch expects (Boolean, VideoTrack or String), so a value of another type
 * fails with a ClassCastException. Kinds 4 and 7 push back into the controller's menuVisibility
 * and videoSubject, which the controller itself subscribes to.
 */
package app.player.support

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.ui3.UiViewHelpers as UiHelpers
import com.qualarel.zumba.R
import com.qualarel.zumba.utils.DateTimeUtils as DurationFormatter
import app.video.VideoTrack

/**
 * Applies one piece of player state to the screen, selected by [kind]. Kind 5 is a filter
 * predicate and returns a [Boolean]; every other kind returns [Unit].
 */
class PlayerStateHandler(val controller: VideoPlayerController,
                         val kind: Int) : (Any?) -> Any {
    /**
     * Every branch except kind 5 falls through to the shared return of Unit, so the result only
     * carries meaning when the handler is used as a filter predicate.
     */
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                // Always passes false, ignoring the emitted value, so every emission drives the
                // related-progress view the same way.
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerRelatedProgress, 2, false)
            }
            1 -> {
                val show = value as Boolean
                UiHelpers.setVisibilityOrInvisible(controller.binding.videoPlayerProgress, 4, show)
                // The loading drawable is started or stopped with the same flag, so its animation
                // runs only while the progress view is set visible.
                if (show) controller.loadingDrawable.start() else controller.loadingDrawable.stop()
            }
            2 -> {
                val data = value as VideoTrack
                val video = data.video
                // Title, duration label and seek bar maximum all come from the same video; the
                // seek bar maximum is the raw duration that the label shows formatted.
                controller.binding.videoPlayerTitle.text = video.name
                (controller.binding.controlsBinding.extra as TextView).text = DurationFormatter.getTrackTime(video.duration)
                (controller.binding.controlsBinding.image as SeekBar).max = video.duration
                // The error overlay flag is true exactly when the loaded video has no URL.
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerOverlayError, 2, video.videoUrl == null)
            }
            3 -> {
                val show = value as Boolean
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerOverlayError, 2, show)
            }
            4 -> {
                // Asks for the menu to be shown only while it is not visible.
                controller.menuVisibility.onNext(controller.binding.videoPlayerMenu.visibility != View.VISIBLE)
            }
            5 -> {
                // Passes a value only while remote playback is not ready; the controller uses this
                // to let its five-second auto-hide timer through only in that case.
                return !controller.cast.isRemotePlaybackReady()
            }
            6 -> {
                val show = value as Boolean
                // Controls, menu, dim layer and expand view all follow the same flag.
                UiHelpers.setVisibilityOrHide(controller.binding.controlsBinding.root as View, 2, show)
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerMenu, 2, show)
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerDim, 2, show)
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerExpandView, 2, show)

                val landscape = controller.activity.resources.configuration.orientation ==
                    Configuration.ORIENTATION_LANDSCAPE
                // The right panel and title need both landscape and show; for example portrait
                // with show true still gives false here.
                val rightOverlayVisible = landscape && show
                UiHelpers.setVisibilityOrHide(controller.binding.rightPanelBinding.root, 2, rightOverlayVisible)
                UiHelpers.setVisibilityOrInvisible(controller.binding.videoPlayerTitle, 4, rightOverlayVisible)

                // The header gets the overlay background only while the right overlay is visible,
                // and is transparent otherwise.
                controller.binding.header.setBackgroundResource(
                    if (rightOverlayVisible) R.color.video_player_header_overlay_background
                    else android.R.color.transparent
                )

                // The playlist-name row needs a non-blank subtitle, portrait orientation and show
                // all at once, so in landscape it is always off.
                UiHelpers.setVisibilityOrHide(controller.binding.videoPlayerPlaylistNameContainer, 2,
                    !controller.binding.subtitleText.text.isBlank() && !landscape && show)
            }
            7 -> {
                controller.videoSubject.onNext(Any())
            }
            8 -> {
                val loading = value as Boolean
                // True gives full alpha and enables the forward view; false gives half alpha and
                // disables it.
                controller.binding.videoPlayerForward.let {
                    it.alpha = if (loading) 1f else 0.5f
                    it.isEnabled = loading
                }
            }
            9 -> {
                val subtitle = value as String
                // The new subtitle is only read again by kind 6 when it decides the playlist-name
                // row.
                controller.binding.subtitleText.text = subtitle
            }
            10 -> {
                val show = value as Boolean
                // False locks the orientation with NOSENSOR; true hands it back to the sensor.
                controller.activity.requestedOrientation =
                    if (show.not()) ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                    else ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
            else -> {
                // Any kind not matched above, such as the 11 the controller passes, restores
                // sensor orientation.
                controller.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
        return Unit
    }
}
