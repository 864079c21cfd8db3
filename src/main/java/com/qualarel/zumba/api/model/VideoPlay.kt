/*
 * Describes one video play; the companion factory builds it by copying the fields of a MediaPlay.
 */
package com.qualarel.zumba.api.model

import mediaplay.MediaPlay

data class VideoPlay(
    val videoId: String,
    val deviceToken: String,
    val country: String,
    val playTime: Long
) {
    companion object {
        /**
         * Arguments are positional, so their order must match the constructor; note that mediaId
         * becomes videoId.
         */
        fun fromMediaPlay(mediaPlay: MediaPlay) = VideoPlay(
            mediaPlay.mediaId,
            mediaPlay.deviceToken,
            mediaPlay.country,
            mediaPlay.playTime
        )
    }
}
