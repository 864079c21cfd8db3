/*
 * Describes the top presenter by name, media links and display order.
 */
package com.meldetor.appcompose.api.model

data class RewindTopPresenter(
    val name: String,
    val media: RewindMedia,
    val displayOrder: Int
)
