/*
 * Gives each AI feature a fixed raw string, and uses Unknown to wrap any other string.
 */
package com.meldetor.appcompose.api.model

sealed class AiRateLimitFeature(open val rawValue: String) {
    object PlaylistCreate: AiRateLimitFeature("playlist_from_theme")
    object ReplaceSong: AiRateLimitFeature("replacements")
    object AddSong: AiRateLimitFeature("song_to_add")

    data class Unknown(override val rawValue: String) : AiRateLimitFeature(rawValue)

    companion object {
        /**
         * Lists only the three fixed cases and leaves out Unknown, which has no single value.
         */
        fun values(): List<AiRateLimitFeature> = listOf(PlaylistCreate, ReplaceSong, AddSong)
    }
}
