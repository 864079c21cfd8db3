/*
 * Request shape of a playlist: only id is required, while image, name and videos may be null.
 */
package com.qualarel.zumba.api.model

data class PlaylistWithVideosRequest(
    val id: Long,
    val image: String?,
    val name: String?,
    val videos: List<PlaylistVideoIdModel>?,
)
