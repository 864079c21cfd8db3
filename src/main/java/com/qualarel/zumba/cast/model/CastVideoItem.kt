/*
 * Holds one video's id, title, uri, duration and image URL for casting.
 */
package com.qualarel.zumba.cast.model

data class CastVideoItem(
        val id: String,
        val title: String,
        val uri: String,
        val duration: Int,
        val imageUrl: String)
