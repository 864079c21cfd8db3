/*
 * Describes a favorite choreography by category, play count, media and display order.
 */
package com.meldetor.appcompose.api.model

data class RewindFavoriteChoreo(
    val title: String,
    val category: String,
    val plays: Int,
    val media: RewindMedia,
    val displayOrder: Int
)
