/*
 * Immutable track whose playback settings (trim, volume, speed, break) are derived from
 * songOptions when it is constructed. For each kind, only the first matching option counts, and
 * fixed defaults apply when none is present. Because copy reruns the constructor, the extension
 * withUpdatedTrims gets freshly derived values. toPlayerMedia turns one track into a PlayerMedia.
 */
package qualarel.com.zumbacommons.audio.model

import androidx.annotation.FloatRange

/**
 * Track with its processing actions
 *
 * @property id id of the track
 * @property initialPositionMs the actual position from where the song should start playing. If it is > 0 then startPositionMs = initialPositionMs.
 * Else startPositionMs = trimStartMs.
 * */
data class AudioTrack(
    val id: String,
    val musicMeta: MusicMeta,
    val playerType: PlayerType,
    val isAccessible: Boolean = true,
    val songOptions: List<SongOption> = listOf(),
    val initialPositionMs: Long = 0L
) {
    /**
     * Any later Trim options in the list are ignored by every derived value below.
     */
    val trimOption: SongOption.Trim? = songOptions
        .filterIsInstance<SongOption.Trim>()
        .firstOrNull()
    val trimStartMs = trimOption?.trimStartMs ?: 0L
    val trimEndMs = trimOption?.trimEndMs ?: 0L
    /**
     * For example, with initialPositionMs 0 and trimStartMs 5000 this gives 5000; with
     * initialPositionMs 12000 it gives 12000.
     */
    val startPositionMs: Long = if (initialPositionMs <= 0) trimStartMs else initialPositionMs

    /**
     * The range annotation is only a lint hint; nothing clamps the value. With no Volume option
     * the value is 1f.
     */
    @FloatRange(from = 0.0, to = 1.0)
    val volume: Float = songOptions
        .filterIsInstance<SongOption.Volume>()
        .firstOrNull()?.volume ?: 1f

    val speed: Float = songOptions
        .filterIsInstance<SongOption.Speed>()
        .firstOrNull()?.speed ?: 1f

    val breakSeconds = songOptions
        .filterIsInstance<SongOption.Break>()
        .firstOrNull()?.breakSeconds ?: 0
    /**
     * This can be true while breakSeconds is 0, if the Break option itself holds 0.
     */
    val hasBreak = songOptions
        .any { songOption -> songOption is SongOption.Break }

    val isTrimmed = songOptions.any { songOption -> songOption is SongOption.Trim }
    /**
     * For example, trimEnd 60000 and trimStart 5000 give 55000. With no end trim and a 180 s song,
     * the result is 180000 - 5000 = 175000.
     */
    val trimmedDurationMs: Long = if (trimEndMs > 0) trimEndMs - trimStartMs else musicMeta.durationMs - trimStartMs
}

fun AudioTrack.soundEffects(): List<SongOption.SoundEffect> =
    songOptions
        .filterIsInstance<SongOption.SoundEffect>()

/**
 * Every Trim in the list is replaced, not only the first, so duplicates all become newTrim. If
 * there is no Trim, it is added at the end.
 */
fun AudioTrack.withUpdatedTrims(newTrim: SongOption.Trim): AudioTrack {
    val updatedOptions = if (songOptions.any { it is SongOption.Trim }) {
        songOptions.map { option ->
            if (option is SongOption.Trim) newTrim else option
        }
    } else {
        songOptions + newTrim
    }

    return copy(songOptions = updatedOptions)
}

/**
 * The single track is both the only entry and the initial track.
 */
fun AudioTrack.toPlayerMedia(): PlayerMedia =
    PlayerMedia(
        audioTracks = listOf(this),
        initTrackId = this.id
    )
