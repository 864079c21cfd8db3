/*
 * Holds a single numeric video id as an immutable value with data-class equality.
 */
package com.qualarel.zumba.api.model

data class VideoIdModel(
    val id: Long
)
