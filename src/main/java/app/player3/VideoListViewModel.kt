package app.player3

import interop.toV1Observable
import app.category.CategoryStateHolder
import app.video2.VideoPlayerQueueStore
import app.extensions.toVideoTrack
import app.video.section.VideoItemViewModel as VideoItem
import com.meldetor.shared.api.model.Video
import com.qualarel.zumba.view.video.VideoPlayerQueue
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
	 * null results and lists without video rows are filtered out.
	 */
	private val filteredMediaEvents: Observable<Any?> = toV1Observable(mediaEventsForwarder.errorStream, BackpressureStrategy.LATEST).withLatestFrom(items) { t, q -> q as Any? }.filter { it != null && listedVideos(it).isNotEmpty() }
	private val mappedItems: Observable<Pair<Any?, VideoPlayerQueueStore>> = items.map { t -> Pair(t, videoPlayerQueue) }
	val videoSwipeActions: PublishSubject<Any?> = videoSwipeActionSubject

	/**
	 * Selections and filtered media events share one path; the `!!` throws if the paired items
	 * value is null.
	 */
	fun videoSelectionEvents() = Observable.merge(videoSelectedSubject, filteredMediaEvents).observeOn(fixedScheduler)
			.withLatestFrom(mappedItems) { t, q -> saveQueue(t, q!!.first, q.second) }
			.observeOn(uiScheduler)

	fun showBottomSheetEvents() = showBottomSheetSubject.observeOn(fixedScheduler)
			.withLatestFrom(mappedItems) { t, q -> Pair(pickedVideo(t, q!!.first), saveQueue(t, q.first, q.second)) }
			.observeOn(uiScheduler)

	/** The row's video (rows push (Video, VideoSection)); for an event without one, the list's first video (the legacy play-first click). */
	private fun pickedVideo(selection: Any?, items: Any?): Video =
			((selection as? Pair<*, *>)?.first as? Video) ?: listedVideos(items).first()

	private fun listedVideos(items: Any?): List<Video> = (items as List<*>).filterIsInstance<VideoItem>().map { it.video }

	/**
	 * Saves the listed videos as the player queue, starting at the picked one, and answers the queue's session id (the legacy
	 * BaseVideoListPresenter's setNewVideoPlaylist over the list's video rows).
	 */
	private fun saveQueue(selection: Any?, items: Any?, queue: VideoPlayerQueueStore): String =
			queue.saveQueue(VideoPlayerQueue(pickedVideo(selection, items).mediaId, listedVideos(items).map { it.toVideoTrack() }))

	// The names video.VolumeVideoFragment (the injected screen) reads: the request results drive its
	// progress, the public events subject is its "ZIN now" click stream, and a row's swipe (a Video)
	// opens "add to playlist".
	val loadingEvents: Observable<Any?> get() = selectedVideos
	val zinNowClickSubject: PublishSubject<Any?> get() = eventsSubject
	val showAddToPlaylistSuccessEvents: PublishSubject<Any?> get() = videoSwipeActions
}
