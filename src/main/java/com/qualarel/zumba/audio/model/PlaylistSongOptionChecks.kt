package com.qualarel.zumba.audio.model

import com.qualarel.zumba.api.model.PlaylistSongOption

/** Whether the option sets the song's volume. */
fun PlaylistSongOption.isVolumeOption(): Boolean = isVolume()

/** Whether the option plays a sound effect or trims the song; breaks, volume and speed are neither. */
fun PlaylistSongOption.isEffectOrTrimOption(): Boolean = isSoundEffect() || isTrim()

/** Whether the option trims the song. */
fun PlaylistSongOption.isTrimOption(): Boolean = isTrim()

/** Whether the option changes the playback speed. */
fun PlaylistSongOption.isSpeedOption(): Boolean = isSpeed()
