package rating.cache

import app.either.BreakTimeOption

/**
 * Keeps the ratings the user gave on this device, by media id.
 */
interface RatingStore {
    fun saveRating(id: String, rating: BreakTimeOption<UserRating>)
}
