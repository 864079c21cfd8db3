/*
 * Groups a sound effect with its parent track player and the ExoPlayer that plays the effect.
 */
package app.injection

import app.audio.playback.AudioTrackPlayer
import com.meldetor.player.audio.model.SongOption
import androidx.media3.exoplayer.ExoPlayer

class SoundEffectHolder(
    val soundEffect: SongOption.SoundEffect,
    val parentPlayer: AudioTrackPlayer,
    val soundEffectExoPlayer: ExoPlayer
)
