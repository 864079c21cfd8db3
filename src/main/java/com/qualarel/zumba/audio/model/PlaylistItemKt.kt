/*
 * Reads and rewrites the typed options attached to a PlaylistItem: trim, speed, volume, break and
 * effect entries are found by their optionType string, and the playing length is derived from trim
 * and speed. Update functions never change the receiver's options list. Each one builds a new
 * PlaylistItem that carries over id, musicItem and accessible. Its options come from
 * updateSongOptions, which drops the entries matched by a predicate and appends the replacements.
 * A lookup returns the first option of its type, or null when there is none or options is null.
 */
package com.qualarel.zumba.audio.model

import mapping.remap
import volume.VolumeRanges
import com.qualarel.zumba.api.model.PlaylistSongOption
import app.soundeffect.SoundEffectItem

/**
 * Gives the playing length in the same unit as duration. With a Trim option it is trim end minus
 * trim start, e.g. start 10000 and end 70000 give 60000. Without one, duration is returned
 * unchanged.
 */
fun PlaylistItem.getTrimOptionValue(duration: Int): Int {
    val trimOption = this.getTrimOption()
    return if (trimOption != null) {
        val start = trimOption.start
        val trimEnd = trimOption.getTrimEndValue()
        trimEnd - start
    } else {
        duration
    }
}

fun PlaylistItem.getTrimOption(): PlaylistSongOption? {
    return this.options?.find { it.optionType == "Trim" }
}

/**
 * Defaults to 1.0 when there is no Speed option, so dividing by the result leaves a length
 * unchanged.
 */
fun PlaylistItem.getSpeedSongValue(): Float {
    val speedOption = this.getSpeedOption()
    return if (speedOption != null) {
        speedOption.getSpeedValue()
    } else 1.0f
}

/**
 * Returns false for an empty collection. A song counts only if it is both accessible and available
 * on this device.
 */
fun Iterable<PlaylistItem>.atLeastOneSongAvailable(): Boolean {
    return any { it.accessible && it.musicItem.isAvailableOnThisDevice }
}

/**
 * Divides the trimmed length by the speed and truncates the result. For example, 60000 ms at speed
 * 1.5 gives 40000, and at speed 0.75 gives 80000.
 */
fun PlaylistItem.calculateTrimmedDurationBySpeedMs(): Int {
    val trimmedDuration = this.getTrimOptionValue(this.musicItem.duration)
    val speed = this.getSpeedSongValue()
    return (trimmedDuration.toFloat() / speed).toInt()
}

fun PlaylistItem.getVolumeOption(): PlaylistSongOption? {
    return this.options?.find { it.optionType == "Volume" }
}

fun PlaylistItem.getBreakOption(): PlaylistSongOption? {
    return this.options?.find { it.optionType == "Break" }
}

fun PlaylistItem.getSpeedOption(): PlaylistSongOption? {
    return this.options?.find { it.optionType == "Speed" }
}

fun PlaylistItem.updateEffectsAndRemoveTrimOptions(list: List<SoundEffectItem>): PlaylistItem {
    // The !! throws if any effect has a null position, so every effect must have a position before
    // this is called.
    val effectOptions = list.map { soundEffect ->
        PlaylistSongOption(
            optionType = "Effect",
            start = soundEffect.position!!,
            value = soundEffect.effectId
        )
    }
    return PlaylistItem(
        id = this.id,
        musicItem = this.musicItem,
        accessible = this.accessible,
        options = this.updateSongOptions(effectOptions) { it.isSoundEffect() || it.isTrim() }
    )
}

/**
 * Stores the start in start and the end as text in value, the pair that getTrimOptionValue later
 * subtracts.
 */
fun PlaylistItem.updateTrimOption(trimStart: Int, trimEnd: Int): PlaylistItem {
    return PlaylistItem(
        id = this.id,
        musicItem = this.musicItem,
        accessible = this.accessible,
        options = this.updateSongOption(
            songOption = PlaylistSongOption(
                optionType = "Trim",
                start = trimStart,
                value = trimEnd.toString()
            ),
            block = PlaylistSongOption::isTrim
        )
    )
}

fun PlaylistItem.updateVolumeOption(volumeLevel: Int): PlaylistItem {
    return PlaylistItem(
        id = this.id,
        musicItem = this.musicItem,
        accessible = this.accessible,
        options = this.updateSongOption(
            songOption = PlaylistSongOption(
                optionType = "Volume",
                start = 0,
                value = volumeLevel.remap(
                    VolumeRanges.intermediateRange,
                    VolumeRanges.sourceRange
                ).toInt().toString()
            ),
            block = PlaylistSongOption::isVolume
        )
    )
}

fun PlaylistItem.updateSpeedOption(speedValue: Float): PlaylistItem {
    return PlaylistItem(
        id = this.id,
        musicItem = this.musicItem,
        accessible = this.accessible,
        options = this.updateSongOption(
            songOption = PlaylistSongOption(
                optionType = "Speed",
                start = 0,
                value = speedValue.toString()
            ),
            block = PlaylistSongOption::isSpeed
        )
    )
}

private fun PlaylistItem.updateSongOption(
    songOption: PlaylistSongOption,
    block: (PlaylistSongOption) -> Boolean
): List<PlaylistSongOption> {
    return updateSongOptions(newOptions = listOf(songOption), block = block)
}

// Drops the options matching block and appends the new ones.
private fun PlaylistItem.updateSongOptions(
    newOptions: List<PlaylistSongOption>,
    block: (PlaylistSongOption) -> Boolean
): List<PlaylistSongOption> {
    // Filtering into a new list leaves the receiver's options untouched. The kept options stay in
    // their order, ahead of the appended ones.
    val optionsAfterRemoval = this.options
        ?.filterTo(mutableListOf()) { songOption -> !block(songOption) }

    return if (optionsAfterRemoval != null) {
        optionsAfterRemoval + newOptions
    } else {
        newOptions
    }
}
