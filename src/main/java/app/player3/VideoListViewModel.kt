package app.player3

import Ak.l
import Ak.p_2
import Qk.d_2
import app.category.CategoryStateHolder
import app.video2.VideoPlayerQueueStore
import qualarel.com.zumbacommons.extensions.onlySuccess
import playlists.FavoriteVideoRepository
import ratings.RatingsProvider

/**
 * Each item list is paired with the queue store, so selection and bottom-sheet subscribers receive
 * both together.
 */
class VideoListViewModel(request: l, itemsObservableFactory: (VideoItemFactory, l) -> l, favoritesDao: FavoriteVideoRepository, mediaEventsForwarder: CategoryStateHolder, val videoPlayerQueue: VideoPlayerQueueStore, val uiScheduler: p_2, val fixedScheduler: p_2, ratingsProvider: RatingsProvider) {
	private val videoSelectedSubject: d_2 = d_2.C()
	private val showBottomSheetSubject: d_2 = d_2.C()
	private val videoSwipeActionSubject: d_2 = d_2.C()
	val eventsSubject: d_2 = d_2.C()
	private val selectedVideos: l = request.o(1).D()
	private val items: l = itemsObservableFactory(VideoItemFactory(Pb.g_2.L(videoSelectedSubject), Pb.g_2.L(videoSwipeActionSubject), Pb.g_2.L(showBottomSheetSubject), favoritesDao, ratingsProvider), selectedVideos.onlySuccess()).o(1).D()
	/**
	 * The combining lambda drops the error event itself and keeps only the latest items value;
	 * null results are filtered out.
	 */
	private val filteredMediaEvents: l = Pb.g_2.I(mediaEventsForwarder.errorStream, Ai.a_2.LATEST).B(items) { t, q -> q }.g { it != null }
	private val mappedItems: l = items.k { t -> Pair(t, videoPlayerQueue) }
	val videoSwipeActions: d_2 = videoSwipeActionSubject

	/**
	 * Selections and filtered media events share one path; the `!!` throws if the paired items
	 * value is null.
	 */
	fun videoSelectionEvents() = l.m(videoSelectedSubject, filteredMediaEvents).n(fixedScheduler)
			.B(mappedItems) { t, q -> q!! }
			.n(uiScheduler)

	fun showBottomSheetEvents() = showBottomSheetSubject.n(fixedScheduler)
			.B(mappedItems) { t, q -> q!! }
			.n(uiScheduler)
}
