/*
 * Play record for one music id, device token, country and play time.
 */
package com.qualarel.zumba.api.model

import mediaplay.MediaPlay

data class AudioPlay(
    val musicId: String,
    val deviceToken: String,
    val country: String,
    val playTime: Long
) {
    companion object {
        fun fromMediaPlay(mediaPlay: MediaPlay): AudioPlay {
            // Copies the four MediaPlay fields straight across, with mediaId becoming musicId.
            return AudioPlay(mediaPlay.mediaId, mediaPlay.deviceToken, mediaPlay.country, mediaPlay.playTime)
        }
    }
}
