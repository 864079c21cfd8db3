/*
 * Holds one challenge attempt's recorded time, raw points and normalized points.
 */
package com.qualarel.zumba.api.model

data class UserChallengeAttempt(
    val recordedTime: Int,
    val points: Long,
    val normalizedPoints: Float,
)
