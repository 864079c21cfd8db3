package app.player3

import interop.toV1Observable
import app.category.CategoryStateHolder
import app.video2.VideoPlayerQueueStore
import com.qualarel.zumba.extensions.onlySuccess
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource as RatingsProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import com.qualarel.rx.ResponseOrError

/**
 * Each item list is paired with the queue store, so selection and bottom-sheet subscribers receive
 * both together.
 */
class VideoListViewModel(request: Observable<*>, itemsObservableFactory: (VideoItemFactory, Observable<*>) -> Observable<*>, favoritesDao: FavoriteVideoRepository, mediaEventsForwarder: CategoryStateHolder, val videoPlayerQueue: VideoPlayerQueueStore, val uiScheduler: Scheduler, val fixedScheduler: Scheduler, ratingsProvider: RatingsProvider) {
	private val videoSelectedSubject: PublishSubject<Any?> = PublishSubject.create()
	private val showBottomSheetSubject: PublishSubject<Any?> = PublishSubject.create()
	private val videoSwipeActionSubject: PublishSubject<Any?> = PublishSubject.create()
	val eventsSubject: PublishSubject<Any?> = PublishSubject.create()
	val selectedVideos: Observable<Any?> = (request as Observable<Any?>).replay(1).refCount()
	val items: Observable<*> = itemsObservableFactory(VideoItemFactory(videoSelectedSubject, videoSwipeActionSubject, showBottomSheetSubject, favoritesDao, ratingsProvider), (selectedVideos as Observable<ResponseOrError<Any?>>).onlySuccess()).replay(1).refCount()
	/**
	 * The combining lambda drops the error event itself and keeps only the latest items value;
	 * null results are filtered out.
	 */
	private val filteredMediaEvents: Observable<Any?> = toV1Observable(mediaEventsForwarder.errorStream, BackpressureStrategy.LATEST).withLatestFrom(items) { t, q -> q as Any? }.filter { it != null }
	private val mappedItems: Observable<Pair<Any?, VideoPlayerQueueStore>> = items.map { t -> Pair(t, videoPlayerQueue) }
	val videoSwipeActions: PublishSubject<Any?> = videoSwipeActionSubject

	/**
	 * Selections and filtered media events share one path; the `!!` throws if the paired items
	 * value is null.
	 */
	fun videoSelectionEvents() = Observable.merge(videoSelectedSubject, filteredMediaEvents).observeOn(fixedScheduler)
			.withLatestFrom(mappedItems) { t, q -> q!! }
			.observeOn(uiScheduler)

	fun showBottomSheetEvents() = showBottomSheetSubject.observeOn(fixedScheduler)
			.withLatestFrom(mappedItems) { t, q -> q!! }
			.observeOn(uiScheduler)

	// The names video.VolumeVideoFragment (the injected screen) reads: the request results drive its
	// progress, the public events subject is its "ZIN now" click stream, and a row's swipe (a Video)
	// opens "add to playlist".
	val loadingEvents: Observable<Any?> get() = selectedVideos
	val zinNowClickSubject: PublishSubject<Any?> get() = eventsSubject
	val showAddToPlaylistSuccessEvents: PublishSubject<Any?> get() = videoSwipeActions
}
