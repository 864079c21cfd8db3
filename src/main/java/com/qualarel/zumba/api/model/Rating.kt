/*
 * Parcelable rating pair of a fractional global rating and the user's whole-number rating, either
 * of which may be null.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rating(
    val globalRating: Float?,
    val userRating: Int?,
) : Parcelable
