/*
 * Pairs a nullable id and missing-video model with a required shared `Video` instance.
 */
package com.qualarel.zumba.api.model

import com.meldetor.shared.api.model.Video

data class PlaylistVideoModel(
    val id: String?,
    val video: Video,
    val missingVideo: MissingVideoModel?
)
