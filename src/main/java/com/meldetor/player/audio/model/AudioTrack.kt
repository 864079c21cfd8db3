package com.meldetor.player.audio.model

import media.Playable as MediaItem

data class AudioTrack(
    val id: String,
    val mediaItem: MediaItem,
    val playerType: PlayerType,
    val isAccessible: Boolean,
    val songOptions: List<SongOption> = emptyList(),
    val initialPositionMs: Long = 0L
) {
    /**
     * Only the first Trim option counts; any later Trim entries are ignored.
     */
    val trimOption: SongOption.Trim? = songOptions.filterIsInstance<SongOption.Trim>().firstOrNull()

    val trimStartMs: Long = trimOption?.trimStartMs ?: 0L
    val trimEndMs: Long = trimOption?.trimEndMs ?: 0L

    /**
     * Returns initialPositionMs if explicitly provided (> 0),
     * otherwise defaults to the start of the trimmed section.
     */
    val startPositionMs: Long = if (initialPositionMs > 0) {
        initialPositionMs
    } else {
        trimStartMs
    }

    /**
     * Returns the volume level for this track.
     * Default is 1.0 (full volume).
     */
    val volume: Float = songOptions.filterIsInstance<SongOption.Volume>().firstOrNull()?.volume ?: 1.0f

    /**
     * Returns the playback speed for this track.
     * Default is 1.0 (normal speed).
     */
    val speed: Float = songOptions.filterIsInstance<SongOption.Speed>().firstOrNull()?.speed ?: 1.0f

    /**
     * The first Break wins. hasBreak is true even when that break is 0 seconds.
     */
    val breakSeconds: Int = songOptions.filterIsInstance<SongOption.Break>().firstOrNull()?.breakSeconds ?: 0

    val hasBreak: Boolean = songOptions.filterIsInstance<SongOption.Break>().isNotEmpty()

    val isTrimmed: Boolean = songOptions.filterIsInstance<SongOption.Trim>().isNotEmpty()

    /**
     * A trimEndMs of 0 means no end trim. For example, a trim of 30000–90000 gives 60000, while a
     * start of 30000 with no end on a 200000 ms item gives 170000.
     */
    val trimmedDurationMs: Long = if (trimEndMs > 0) {
        trimEndMs - trimStartMs
    } else {
        mediaItem.durationMs() - trimStartMs
    }
}
