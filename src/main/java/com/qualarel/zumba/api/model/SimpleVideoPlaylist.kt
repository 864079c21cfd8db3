/*
 * Immutable video playlist summary, like SimplePlaylist but counting videos instead of songs.
 */
package com.qualarel.zumba.api.model

data class SimpleVideoPlaylist(
        val id: Long,
        val image: String?,
        val name: String,
        val videoCount: Int,
        val isSpicy: Boolean,
        val duration: Int,
        val modified: Long)
