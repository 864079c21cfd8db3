/*
 * Pairs a quality label with an asset URL that may be null.
 */
package com.qualarel.zumba.api.model

data class MusicUrl(
    val quality: String,
    val assetUrl: String?
)
