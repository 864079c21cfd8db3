/*
 * Turns a music item into a stream of its user rating, gated by the ratings feature flag.
 */
package rating.cache

import app.featureflags.FeatureFlagRouter
import features.FeatureFlag
import io.reactivex.rxjava3.core.Observable
import com.meldetor.shared.api.model.ZinMusic
import com.meldetor.shared.interfaces.MusicItem

class MusicRatingSource(
    private val cache: MusicRatingCache,
    private val featuresManager: FeatureFlagRouter
): RatingSource {

    /**
     * Reads the media's relay from the shared store and emits on the UI scheduler. A stored rating
     * wins, and while none is stored the item's own rating is emitted instead.
     */
    override fun ratingFor(userRating: Int?, mediaId: String): Observable<UserRating> =
        cache.cacheManager.ratingStore.get(mediaId)
            .observeOn(cache.cacheManager.uiScheduler)
            .map(RatingMapper(userRating, RatingMapper.MUSIC))

    fun observeMusicRating(music: MusicItem) : Observable<UserRating> {
        return when {
            // With the flag off the result is an empty stream, and items that are not ZinMusic get
            // a single null rating.
            !featuresManager.isFeatureEnabled(FeatureFlag.RATINGS) -> Observable.empty()
            music is ZinMusic -> {
                val id = music.mediaId
                val rating = music.userRating
                return ratingFor(rating?.toInt(), id)
            }
            else ->
                Observable.just(
                    UserRating(null)
                )
        }
    }

}
