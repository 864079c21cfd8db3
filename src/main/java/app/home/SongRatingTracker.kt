/*
 * Saves a user's rating for one media item into the ratings cache, then logs an analytics event
 * for it. The repository's kind picks the event name: 0 logs song_rated and any other value logs
 * video_rated. Both events carry the same four fields: id, name, rating and categories, taken from
 * the constructor and from AnalyticsData.
 */
package app.home

import util.ListUtils
import app.analytics2.AnalyticsEvent
import app.either.ObservableExtensions
import rating.cache.UserRating

class SongRatingTracker constructor(
    val source: RatingsRepository,
    val mediaId: String,
    val rating: Int,
    val analyticsData: AnalyticsData
) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        // The rating is written before the event is sent, so a failure in the analytics call still
        // leaves the rating saved.
        source.ratingsCache.saveRating(mediaId, ObservableExtensions.toOption(UserRating(rating)))
        when (source.kind) {
            0 -> source.analytics
                .trackFirebaseEvent(
                    AnalyticsEvent.RATINGS, "song_rated",
                    *arrayOf(
                        ListUtils.keyValue(mediaId, "id"),
                        ListUtils.keyValue(analyticsData.mediaName, "name"),
                        ListUtils.keyValue(rating, "rating"),
                        ListUtils.keyValue(analyticsData.categories, "categories")
                    )
                )
            else -> source.analytics
                .trackFirebaseEvent(
                    AnalyticsEvent.RATINGS, "video_rated",
                    *arrayOf(
                        ListUtils.keyValue(mediaId, "id"),
                        ListUtils.keyValue(analyticsData.mediaName, "name"),
                        ListUtils.keyValue(rating, "rating"),
                        ListUtils.keyValue(analyticsData.categories, "categories")
                    )
                )
        }
    }

}
