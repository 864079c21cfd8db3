package com.meldetor.appcompose.api.model

import He.b_2

/**
 * The b_2 keys use snake_case while properties use camelCase, so renaming a property leaves its
 * key unchanged.
 */
data class CreateValdeDexStatus(
    @b_2("id") val id: String,
    @b_2("status") val status: ValdeDexStatus,
    @b_2("processing_percent") val processingPercent: Int,
    @b_2("generated_playlist_id") val generatedPlaylistId: Long?
)
