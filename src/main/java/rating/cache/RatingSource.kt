package rating.cache

import io.reactivex.rxjava3.core.Observable

/**
 * The rating to show for an item: the one stored on this device when there is one, else
 * [userRating] as the server sent it.
 */
interface RatingSource {
    fun ratingFor(userRating: Int?, mediaId: String): Observable<UserRating>
}
