/*
 * Builds MediaPlay rows stamped with the device ID, locale country and current time.
 */
package mediaplay

import java.util.Locale

import app.preferences.AppPreferences
import com.qualarel.zumba.preferences.Preferences

class MediaPlayFactory(
    private val appPreferences: Preferences
) {

    fun createMediaPlay(
        mediaId: String,
        type: String
    ): MediaPlay {
        return MediaPlay(
            id = 0L,
            mediaId = mediaId,
            deviceToken = (appPreferences as AppPreferences).deviceId!!,
            country = Locale.getDefault().country,
            playTime = System.currentTimeMillis() / 1000L,
            type = type
        )
    }

}
