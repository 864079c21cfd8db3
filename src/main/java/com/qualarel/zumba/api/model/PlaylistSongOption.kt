/*
 * Describes one option placed on a playlist song: a type string, a start position and an optional
 * text value, carried as a Parcelable. Each `is…` check compares `optionType` with a companion
 * constant. Each getter parses `value` on demand and falls back to a default when it is null or
 * unparseable.
 */
package com.qualarel.zumba.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import mapping.remap
import volume.VolumeRanges

@Parcelize
data class PlaylistSongOption(
    val optionType: String,
    val start: Int,
    val value: String?
) : Parcelable {
    fun isTrim() = OPTION_TRIM == optionType
    fun isBreak() = OPTION_BREAK == optionType
    fun isVolume() = OPTION_VOLUME == optionType
    fun isSoundEffect() = OPTION_EFFECT == optionType
    fun isSpeed() = OPTION_SPEED == optionType
    /**
     * Trim end and break values both parse as Int and yield 0 when missing or non-numeric.
     */
    fun getTrimEndValue() = value?.toIntOrNull() ?: 0
    fun getBreakValue() = value?.toIntOrNull() ?: 0
    /**
     * Only an Effect option yields an id; other types give null even when `value` is numeric.
     */
    fun getSoundEffectId() = if (isSoundEffect()) {
        value?.toLongOrNull()
    } else null
    fun getSpeedValue() = value?.toFloatOrNull() ?: DEFAULT_SPEED

    // Maps the stored volume onto the player's range, passing through the intermediate range
    fun getPlayerVolumeValue() = value?.toIntOrNull()?.let {
        // The first remap's result is truncated to Int before the second remap, so any fraction is
        // lost; null or non-numeric input yields 1F.
        it.remap(VolumeRanges.sourceRange, VolumeRanges.intermediateRange).toInt()
            .remap(VolumeRanges.intermediateRange, VolumeRanges.playerRange)
    } ?: DEFAULT_PLAYER_VOLUME

    companion object {
        const val OPTION_TRIM = "Trim"
        const val OPTION_BREAK = "Break"
        const val OPTION_VOLUME = "Volume"
        const val OPTION_EFFECT = "Effect"
        const val OPTION_SPEED = "Speed"
        const val DEFAULT_PLAYER_VOLUME = 1F
        const val DEFAULT_SPEED = 1F
    }
}
