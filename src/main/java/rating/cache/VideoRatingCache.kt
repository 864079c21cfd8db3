/*
 * Saves video ratings by passing each one unchanged to the shared RatingStoreManager.
 */
package rating.cache

import app.either.BreakTimeOption

class VideoRatingCache (val cacheManager: RatingStoreManager): RatingStore {

    override fun saveRating(id: String, rating: BreakTimeOption<UserRating>) {
        cacheManager.saveRating(id, rating)
    }

}
