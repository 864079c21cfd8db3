/*
 * Groups a video queue store, navigator, favorites and ratings sources with four PublishSubject
 * streams and an item list that starts empty and can be replaced. Each subject relays only values
 * emitted after a subscriber joins, so that subscriber misses earlier events.
 */
package app.music.list

import app.music.list.NavigationHub as ZinAppNavigator
import app.adapter.AdapterItemWrapper
import playlists.FavoriteVideoRepository
import app.video2.VideoPlayerQueueStore
import io.reactivex.subjects.PublishSubject
import rating.cache.VideoRatingSource

class VideoPlaylistsState(
    val videoPlayerQueue: VideoPlayerQueueStore,
    val zinAppNavigator: ZinAppNavigator,
    val favoritesDao: FavoriteVideoRepository,
    val ratingsProvider: VideoRatingSource,
) {
    val selectionSubject: PublishSubject<Any> =
        PublishSubject.create()

    val playbackSubject: PublishSubject<Any> =
        PublishSubject.create()

    val favoritesSubject: PublishSubject<Any> =
        PublishSubject.create()

    val ratingsSubject: PublishSubject<Any> =
        PublishSubject.create()

    var items: List<AdapterItemWrapper> = emptyList()
}
