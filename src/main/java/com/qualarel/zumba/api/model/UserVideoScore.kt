/*
 * Holds a user's score per video: best normalized points, best raw points and times taken.
 */
package com.qualarel.zumba.api.model

data class UserVideoScore(
    val videoId: String,
    val bestNormalizedPoints: Float,
    val bestPoints: Long,
    val timesTaken: Int,
)
