/*
 * Playlist as received, with every field except id nullable; mapToDomain fills in defaults.
 */
package com.qualarel.zumba.api.model

data class PlaylistWithVideosResponse(
    val id: Long,
    val image: String?,
    val name: String?,
    val videos: List<PlaylistVideoModel>?,
    val modified: Long?,
    val duration: Int?,
)
