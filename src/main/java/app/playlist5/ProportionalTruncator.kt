package app.playlist5

import app.ui.playlist.PlaylistUiUtils
import kotlin.math.floor

/**
 * Returns the name unchanged while its count is at most [threshold]; otherwise hands
 * floor(count / [divisor] * [multiplier]) and the name to [PlaylistUiUtils.truncateWithHash].
 */
class ProportionalTruncator(
    val threshold: Int,
    val divisor: Int,
    val multiplier: Int,
) : (Pair<String, Int>) -> String {
    override fun invoke(pair: Pair<String, Int>): String {
        val artist = pair.first
        val weight = pair.second
        // Strictly greater: a weight equal to threshold keeps the name whole.
        return if (weight > threshold) {
            // Float division keeps the fraction: weight 25, divisor 10, multiplier 3 gives
            // floor(7.5) = 7.
            PlaylistUiUtils.truncateWithHash(
                floor(weight.toFloat() / divisor * multiplier).toInt(),
                artist
            )
        } else {
            artist
        }
    }
}
