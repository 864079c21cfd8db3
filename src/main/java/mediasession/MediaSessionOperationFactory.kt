package mediasession

import android.app.Activity
import android.media.AudioManager

/** Per-screen media operations: on a player screen the volume keys control the music stream. */
class MediaSessionOperationFactory {
    fun create(activity: Activity) {
        activity.volumeControlStream = AudioManager.STREAM_MUSIC
    }
}
