/*
 * Playlist shortcut whose bumpFrequency returns a copy with frequency one higher.
 */
package com.qualarel.zumba.shortcuts.model

data class PlaylistShortcut(
    val id: Long,

    val name: String,

    val imageUrl: String?,

    val frequency: Long
) {
    fun bumpFrequency(): PlaylistShortcut = copy(
        frequency = frequency + 1
    )
}
