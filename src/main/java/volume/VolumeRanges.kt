package volume

/**
 * Volume scales: the API stores -10..0, the seek bar shows 0..10 and the player takes 0..1.
 */
object VolumeRanges {
    val sourceRange = -10f..0f
    val intermediateRange = 0f..10f
    val playerRange = 0f..1f
}
