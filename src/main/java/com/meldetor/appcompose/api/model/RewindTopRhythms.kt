/*
 * Holds a list of rhythm names with their media and a display position.
 */
package com.meldetor.appcompose.api.model

data class RewindTopRhythms(
    val rhythms: List<String>,
    val media: RewindMedia,
    val displayOrder: Int
)
