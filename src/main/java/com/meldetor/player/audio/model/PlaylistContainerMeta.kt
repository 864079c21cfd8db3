/*
 * Serializable playlist metadata that defaults to a user playlist whose type string is "playlist".
 */
package com.meldetor.player.audio.model

import java.io.Serializable

data class PlaylistContainerMeta(
    override val id: String,
    override val title: String,
    val image: String?,
    val isUserPlaylist: Boolean = true,
    override val type: String = "playlist",
) : MediaContainerMeta, Serializable
