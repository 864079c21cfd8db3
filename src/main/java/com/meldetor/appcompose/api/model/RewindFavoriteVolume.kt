/*
 * Describes a favorite volume by title, media links and display order.
 */
package com.meldetor.appcompose.api.model

data class RewindFavoriteVolume(
    val title: String,
    val media: RewindMedia,
    val displayOrder: Int
)
