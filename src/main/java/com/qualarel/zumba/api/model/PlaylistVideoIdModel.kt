/*
 * Pairs an optional entry id with optional video and missing-video models, both defaulting to
 * null.
 */
package com.qualarel.zumba.api.model

data class PlaylistVideoIdModel(
    val id: String?,
    val video: VideoIdModel? = null,
    val missingVideo: MissingVideoModel? = null
)
