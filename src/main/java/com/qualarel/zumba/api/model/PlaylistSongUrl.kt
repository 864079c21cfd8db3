package com.qualarel.zumba.api.model

/**
 * The stream URL of one song of a user playlist; id is the song's music id.
 */
data class PlaylistSongUrl(
    val id: String,
    val url: String?
)
