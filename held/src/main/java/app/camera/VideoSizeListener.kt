package app.camera

import android.graphics.Point
import android.util.SizeF
import androidx.media3.common.PlaybackException
import J2.e_2
import K2.a_2
import K2.b_2
import Y2.u_2
import z2.j0_2
import androidx.media3.exoplayer.ExoPlayer

class VideoSizeListener(val owner: ChallengeCameraView): b_2 {
    override fun h(eventTime: a_2, videoSize: j0_2) {
        val w = videoSize.a
        val h = videoSize.b
        val maxSize = owner.activity.windowManager.defaultDisplay.let {
            val displaySize = Point()
            it.getSize(displaySize)
            SizeF((displaySize.x).toFloat(), (displaySize.y).toFloat())
        }

        // Float division: the display width scaled by h/w. A 1080-wide display with w 1920 and h
        // 1080 gives 607.5, reported as 607. A w of zero gives Infinity or NaN instead of
        // throwing.
        val sizeF = SizeF((maxSize.width).toFloat(), (maxSize.width / w) * h)
        owner.events.c(CalibrationInfo(sizeF.width.toInt(), sizeF.height.toInt()))
    }

    override fun d(eventTime: a_2, mediaMetadata: u_2) {
    }

    override fun b(error: PlaybackException) {
    }

    override fun e(event: u_2) {
    }

    override fun c(player: ExoPlayer, trackGroups: O4.e_2) {
    }

    override fun a(audioSessionId: Int) {
    }

    override fun f(deviceInfo: e_2) {
    }

    override fun g(reason: Int, positionUs: Long, eventTime: a_2) {
    }
}
