/*
 * Closed set of per-song settings, so a when over SongOption can cover every case: trim bounds and
 * effect start are milliseconds, breaks whole seconds.
 */
package com.meldetor.player.audio.model

sealed class SongOption {

    data class Trim(
        val trimStartMs: Long,
        val trimEndMs: Long
    ) : SongOption()

    data class Volume(
        val volume: Float
    ) : SongOption()

    data class Speed(
        val speed: Float
    ) : SongOption()

    data class Break(
        val breakSeconds: Int
    ) : SongOption()

    data class SoundEffect(
        val id: String,
        val startPositionMs: Long
    ) : SongOption()
}
