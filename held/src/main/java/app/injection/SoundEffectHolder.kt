package app.injection

import J2.F_2
import app.audio.playback.AudioTrackPlayer
import com.meldetor.player.audio.model.SongOption

/**
 * Pairs an effect with the player whose playback triggers it and the player that plays it.
 */
class SoundEffectHolder(
    val soundEffect: SongOption.SoundEffect,
    val parentPlayer: AudioTrackPlayer,
    val soundEffectExoPlayer: F_2
)
