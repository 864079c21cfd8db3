/*
 * Both fields are private and songs is nullable, so a request can carry no song list.
 */
package com.qualarel.zumba.api.model

data class CreatePlaylistRequest(
    private val name: String,
    private val songs: List<PlaylistSong>?
)
