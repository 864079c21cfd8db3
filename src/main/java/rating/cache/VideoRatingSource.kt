/*
 * Turns a video into a stream of its user rating, gated by the ratings feature flag. Unlike the
 * music source, it reads the store for every video.
 */
package rating.cache

import app.featureflags.FeatureFlagRouter
import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable
import com.meldetor.shared.api.model.Video

class VideoRatingSource (
    private val cache: VideoRatingCache,
    private val featuresManager: FeatureFlagRouter
): RatingSource {

    /**
     * Emits the stored rating for mediaId on the UI scheduler, or the video's own rating while the
     * relay holds NoDeviceOption.
     */
    override fun ratingFor(userRating: Int?, mediaId: String): Observable<UserRating> =
        cache.cacheManager.ratingStore.get(mediaId)
            .observeOn(cache.cacheManager.uiScheduler)
            .map(RatingMapper(userRating, RatingMapper.VIDEO))

    fun observeVideoRating(video: Video): Observable<UserRating> {
        return when {
            // With the flag off the result is an empty stream.
            featuresManager.isFeatureEnabled(FeatureFlag.RATINGS) -> {
                val id = video.mediaId
                val rating = video.userRating
                return ratingFor(rating?.toInt(), id)
            }
            else -> Observable.empty()
        }
    }

    /** Whether videos show their ratings (the ratings feature flag). */
    val ratingsEnabled: Boolean
        get() = featuresManager.isFeatureEnabled(FeatureFlag.RATINGS)

}
