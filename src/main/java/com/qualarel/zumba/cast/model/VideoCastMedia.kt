/*
 * Bundles a chosen Video, an initialPos value and a list of Videos.
 */
package com.qualarel.zumba.cast.model

import com.meldetor.shared.api.model.Video

data class VideoCastMedia(
        val video: Video,
        val initialPos: Int,
        val videos: List<Video>)
