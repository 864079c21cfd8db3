/*
 * Pairs a point total held as a Long with keypoints kept as a raw String.
 */
package com.qualarel.zumba.api.model

data class ChallengeResult(
        val points: Long,
        val keypoints: String
)
