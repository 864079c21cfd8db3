/*
 * Maps a locally stored rating option to the rating to show. A stored value is returned as is, and
 * NoDeviceOption falls back to the constructor's rating, so userRating 4 yields UserRating(4).
 * MUSIC and VIDEO give the same result.
 */
package rating.cache

import app.either.BreakTimeOption
import app.either.BreakTimeValue
import app.either.NoDeviceOption

class RatingMapper(private val userRating: Int?, private val mode: Int) : (BreakTimeOption<UserRating>) -> UserRating {
    companion object {
        const val MUSIC = 0
        const val VIDEO = 1
    }

    override fun invoke(localRating: BreakTimeOption<UserRating>): UserRating =
        when (mode) {
            MUSIC -> {
                when (localRating) {
                    is NoDeviceOption -> UserRating(userRating)
                    is BreakTimeValue -> localRating.value
                }
            }
            else -> {
                when (localRating) {
                    is NoDeviceOption -> UserRating(userRating)
                    is BreakTimeValue -> localRating.value
                }
            }
        }
}
