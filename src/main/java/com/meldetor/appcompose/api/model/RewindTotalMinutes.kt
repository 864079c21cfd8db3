/*
 * Carries a minutes total, its community percentile, media and a display position.
 */
package com.meldetor.appcompose.api.model

data class RewindTotalMinutes(
    val total: Int,
    val communityPercentile: Int,
    val media: RewindMedia,
    val displayOrder: Int
)
