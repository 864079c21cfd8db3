/*
 * Holds audio and image links, either of which may be null.
 */
package com.meldetor.appcompose.api.model

import com.google.gson.annotations.SerializedName

data class RewindMedia(
    @SerializedName("audioUrl") val audioUrl: String?,
    @SerializedName("imageUrl") val imageUrl: String?
)
