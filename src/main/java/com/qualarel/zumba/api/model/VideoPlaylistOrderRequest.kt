/*
 * Holds an ordered list of string video ids as one immutable request value.
 */
package com.qualarel.zumba.api.model

data class VideoPlaylistOrderRequest(
    val videoIds: List<String>
)
