package app.player3

import interop.toV1Observable
import app.category.CategoryStateHolder
import app.video2.VideoPlayerQueueStore
import com.qualarel.zumba.extensions.onlySuccess
import playlists.FavoriteVideoRepository
import ratings.RatingsProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

/**
 * Each item list is paired with the queue store, so selection and bottom-sheet subscribers receive
 * both together.
 */
class VideoListViewModel(request: Observable, itemsObservableFactory: (VideoItemFactory, Observable) -> Observable, favoritesDao: FavoriteVideoRepository, mediaEventsForwarder: CategoryStateHolder, val videoPlayerQueue: VideoPlayerQueueStore, val uiScheduler: Scheduler, val fixedScheduler: Scheduler, ratingsProvider: RatingsProvider) {
	private val videoSelectedSubject: PublishSubject = PublishSubject.create()
	private val showBottomSheetSubject: PublishSubject = PublishSubject.create()
	private val videoSwipeActionSubject: PublishSubject = PublishSubject.create()
	val eventsSubject: PublishSubject = PublishSubject.create()
	val selectedVideos: Observable = request.o(1).D()
	val items: Observable = itemsObservableFactory(VideoItemFactory(Pb.g_2.L(videoSelectedSubject), Pb.g_2.L(videoSwipeActionSubject), Pb.g_2.L(showBottomSheetSubject), favoritesDao, ratingsProvider), selectedVideos.onlySuccess()).o(1).D()
	/**
	 * The combining lambda drops the error event itself and keeps only the latest items value;
	 * null results are filtered out.
	 */
	private val filteredMediaEvents: Observable = toV1Observable(mediaEventsForwarder.errorStream, BackpressureStrategy.LATEST).B(items) { t, q -> q }.g { it != null }
	private val mappedItems: Observable = items.k { t -> Pair(t, videoPlayerQueue) }
	val videoSwipeActions: PublishSubject = videoSwipeActionSubject

	/**
	 * Selections and filtered media events share one path; the `!!` throws if the paired items
	 * value is null.
	 */
	fun videoSelectionEvents() = Observable.merge(videoSelectedSubject, filteredMediaEvents).n(fixedScheduler)
			.B(mappedItems) { t, q -> q!! }
			.n(uiScheduler)

	fun showBottomSheetEvents() = showBottomSheetSubject.n(fixedScheduler)
			.B(mappedItems) { t, q -> q!! }
			.n(uiScheduler)
}
