/*
 * Bundles three Rx v1 observers and two data sources that VideoItemsMapper passes to each video
 * row it builds.
 */
package app.player3

import com.meldetor.shared.api.model.Video
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource as RatingsProvider

class VideoItemFactory(val videoSelectedObserver: rx.Observer<Any?>, val videoSwipeActionObserver: rx.Observer<Any?>, val showBottomSheetObserver: rx.Observer<Any?>, val favoritesDao: FavoriteVideoRepository, val ratingsProvider: RatingsProvider) {
}
