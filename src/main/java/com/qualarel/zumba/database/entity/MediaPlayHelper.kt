/*
 * Builds MediaPlay rows for a play that is happening now. The two public methods fix the type as
 * audio or video and hand off to one private factory. That factory takes the device token from app
 * preferences, the country from the default locale and the play time from the current clock.
 */
package com.qualarel.zumba.database.entity

import com.qualarel.zumba.extensions.millisAsSeconds
import com.qualarel.zumba.preferences.AppPreferences
import java.util.Locale
import javax.inject.Inject

class MediaPlayHelper @Inject constructor(private val appPreferences: AppPreferences){

    private fun newInstance(mediaId : String, mediaType: String): MediaPlay {

        @Suppress("NullableProblems")
        return MediaPlay(
                mediaId = mediaId,
                deviceToken = appPreferences.deviceId!!,
                country = Locale.getDefault().country,
                type = mediaType,
                playTime = System.currentTimeMillis().millisAsSeconds()
        )
    }

    fun newAudioInstance(mediaId: String): MediaPlay {
        return newInstance(mediaId, MediaPlay.TYPE_AUDIO)
    }

    fun newVideoInstance(mediaId: String): MediaPlay {
        return newInstance(mediaId, MediaPlay.TYPE_VIDEO)
    }
}
