/*
 * Whether feedback has already been given, and the minimum number of days before feedback.
 */
package com.qualarel.zumba.api.model

data class Review(
    val zinplayHasGivenFeedback: Boolean,
    val zinplayMinimumDaysBeforeFeedback: Int,
)
