package app.core4

import android.content.Context

/**
 * Starts and stops the media service for a playback session; the audio session stops the
 * service through it when the session ends with stopService.
 */
class PlaybackHelper(val kind: Int) {
    fun stopMediaService(context: Context) {
        DataFlow.stopMediaService(context)
    }
}
