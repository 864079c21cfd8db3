/*
 * Each time the player it listens to reports a video size, emits CalibrationInfo with the display
 * width and a height that keeps the video's aspect ratio.
 */
package app.camera

import android.graphics.Point
import android.util.SizeF
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.AnalyticsListener

class VideoSizeListener(val owner: ChallengeCameraView): AnalyticsListener {
    override fun onVideoSizeChanged(eventTime: AnalyticsListener.EventTime, videoSize: VideoSize) {
        val w = videoSize.width
        val h = videoSize.height
        val maxSize = owner.activity.windowManager.defaultDisplay.let {
            val displaySize = Point()
            it.getSize(displaySize)
            SizeF((displaySize.x).toFloat(), (displaySize.y).toFloat())
        }

        // Float division: a 1920x1080 video on a 1080-wide display gives 1080/1920*1080 = 607.5,
        // truncated to 607. The display height is not used.
        val sizeF = SizeF((maxSize.width).toFloat(), (maxSize.width / w) * h)
        owner.events.onNext(CalibrationInfo(sizeF.width.toInt(), sizeF.height.toInt()))
    }
}
