/*
 * Holds a user's ranked score with display name, optional profile image, and points.
 */
package com.qualarel.zumba.api.model

data class UserScore(
    val profileImage: String?,
    val displayName: String,
    val rank: Int,
    val points: Long,
)
