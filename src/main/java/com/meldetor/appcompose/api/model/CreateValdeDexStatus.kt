package com.meldetor.appcompose.api.model

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys use snake_case while properties use camelCase, so renaming a property leaves its
 * key unchanged.
 */
data class CreateValdeDexStatus(
    @SerializedName("id") val id: String,
    @SerializedName("status") val status: ValdeDexStatus,
    @SerializedName("processing_percent") val processingPercent: Int,
    @SerializedName("generated_playlist_id") val generatedPlaylistId: Long?
)
