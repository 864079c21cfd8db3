package com.qualarel.zumba.api.model

/**
 * One carousel item of the featured lists. tag may be empty; link is what a click opens.
 */
data class Featured(
    val title: String?,
    val description: String?,
    val image: String?,
    val link: String?,
    val tag: String
)
