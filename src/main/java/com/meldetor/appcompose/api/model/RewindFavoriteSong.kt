/*
 * Describes a favorite song by artist, play count, media and display order.
 */
package com.meldetor.appcompose.api.model

data class RewindFavoriteSong(
    val title: String,
    val artist: String,
    val plays: Int,
    val media: RewindMedia,
    val displayOrder: Int
)
