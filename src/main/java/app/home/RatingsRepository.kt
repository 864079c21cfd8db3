/*
 * Holds the preferences, rating store and rating source for either music or video ratings, with
 * kind recording which one: the video constructor sets 1 and the music constructor sets 0. Both
 * secondary constructors also fill apiService and analytics. The primary constructor leaves them
 * unset, so reading either after using it alone throws UninitializedPropertyAccessException.
 */
package app.home

import app.api.ContentApiService
import app.analytics2.AnalyticsTracker
import com.qualarel.zumba.preferences.Preferences
import rating.cache.MusicRatingCache
import rating.cache.MusicRatingSource
import rating.cache.RatingSource
import rating.cache.RatingStore
import rating.cache.VideoRatingCache
import rating.cache.VideoRatingSource

class RatingsRepository(
        val appPreferences: Preferences,
        val ratingsCache: RatingStore,
        val ratingsProvider: RatingSource
    ) {
    /**
     * Defaults to 0, the same value the music constructor sets.
     */
    var kind: Int = 0

    lateinit var apiService: ContentApiService

    lateinit var analytics: AnalyticsTracker

    constructor(
            apiService: ContentApiService,
            appPreferences: Preferences,
            videoRatingsCache: VideoRatingCache,
            ratingsProvider: VideoRatingSource,
            analytics: AnalyticsTracker
    ) : this(appPreferences, videoRatingsCache, ratingsProvider) {
        kind = 1
        this.apiService = apiService
        this.analytics = analytics
    }

    constructor(
            apiService: ContentApiService,
            appPreferences: Preferences,
            musicRatingsCache: MusicRatingCache,
            ratingsProvider: MusicRatingSource,
            analytics: AnalyticsTracker
    ) : this(appPreferences, musicRatingsCache, ratingsProvider) {
        kind = 0
        this.apiService = apiService
        this.analytics = analytics
    }
}
