@file:JvmName("AudioTrackKt")

package com.meldetor.player.audio.model

/**
 * Gets list of sound effects for this audio track
 */
fun AudioTrack.soundEffects(): List<SongOption.SoundEffect> = songOptions.filterIsInstance<SongOption.SoundEffect>()

/**
 * Converts a single AudioTrack to a PlayerMedia
 */
fun AudioTrack.toPlayerMedia(): PlayerMedia {
    return PlayerMedia(
        audioTracks = listOf(this),
        initTrackId = this.id,
        crossfadeMs = 0L,
        mediaContainerMeta = null
    )
}

/**
 * Updates the trim option for an AudioTrack.
 *
 * If a Trim option already exists, it will be replaced.
 * Otherwise, the new Trim option will be added to the list.
 *
 * @param newTrim The new Trim option to apply.
 * @return A new AudioTrack instance with the updated trim option.
 */
fun AudioTrack.withUpdatedTrims(newTrim: SongOption.Trim): AudioTrack {
    // Every existing Trim entry becomes newTrim, so duplicates stay duplicated, and list order is
    // kept.
    val updatedSongOptions = if (songOptions.filterIsInstance<SongOption.Trim>().isNotEmpty()) {
        songOptions.map { option ->
            if (option is SongOption.Trim) {
                newTrim
            } else {
                option
            }
        }
    } else {
        // With no Trim present, the new one is appended at the end of the list.
        songOptions + newTrim
    }
    return this.copy(songOptions = updatedSongOptions)
}
