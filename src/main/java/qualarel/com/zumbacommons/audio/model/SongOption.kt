/*
 * Per-song adjustments, one subclass for each kind: trim bounds, a break length in seconds, a
 * sound effect placed at a position, a volume level and a playback speed.
 */
package qualarel.com.zumbacommons.audio.model

import androidx.annotation.FloatRange

sealed class SongOption {

    data class Trim(val trimStartMs: Long, val trimEndMs: Long) : SongOption()

    data class Break(val breakSeconds: Int) : SongOption()

    data class SoundEffect(val id: String, val startPositionMs: Long) : SongOption()

    data class Volume(@FloatRange(from = 0.0, to = 1.0) val volume: Float) : SongOption()

    data class Speed(val speed: Float) : SongOption()

}
