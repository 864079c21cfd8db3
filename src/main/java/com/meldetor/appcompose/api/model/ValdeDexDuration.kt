/*
 * Describes a duration option by id, with integer min and max bounds.
 */
package com.meldetor.appcompose.api.model

data class ValdeDexDuration(
    val id: String,
    val min: Int,
    val max: Int
)
