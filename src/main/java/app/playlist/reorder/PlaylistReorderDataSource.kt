/*
 * Turns a playlist's stored videos into adapter items and saves the order the user drags them
 * into. Loaded playlists are mapped into items, and submitOrder records each new order. refresh,
 * which onDoneClicked also calls, saves the newest order, or the first loaded list if nothing was
 * submitted. Save successes go out as ratings, load or save failures go out as orderEnabled, and
 * canSave tracks whether a save is in progress. All outputs are delivered on uiScheduler.
 */
package app.playlist.reorder

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.subjects.PublishSubject

import managers.adapter.AdapterItem
import app.dragsort.VideoPlayerControls
import app.either.ObservableExtensions
import either.toResultStream
import app.either.Either
import io.reactivex.rxjava3.core.Single
import mappers.PlaylistReorderDataSourceMapper
import playlists.FavoriteVideoRepository
import playlists.PlaylistRepository
import playlists.PlaylistOrderAction
import rating.cache.VideoRatingSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap

class PlaylistReorderDataSource(
    uiScheduler: Scheduler,
    playlistId: Long,
    videoPlaylistsDao: PlaylistRepository,
    favoritesDao: FavoriteVideoRepository,
    val ratingsProvider: VideoRatingSource
) : VideoPlayerControls {
  /**
   * A BehaviorSubject keeps the latest submitted order. Because concat subscribes to it only after
   * the first items arrive, an order submitted earlier is still replayed.
   */
  private val itemsSubject = BehaviorSubject.create<List<AdapterItem>>()
  private val orderSubject: PublishSubject<Any> = PublishSubject.create()
  /**
   * Each emission triggers one save. switchMapSingle drops a save that is still running when a
   * newer refresh arrives.
   */
  private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

  val items: Observable<List<AdapterItem>>

  private val isFavorite: Observable<Boolean>
  val ratings: Observable<*>
  val orderEnabled: Observable<*>
  val order: PublishSubject<Any>

  init {
    // Shared stream of the playlist's videos; replayed, since the store hands a cached playlist at once to the
    // adapter's subscription, before the order stream below subscribes.
    val playlist = videoPlaylistsDao.videoPlaylistStore.stream(playlistId, false)
        .toResultStream()
        .replay(1)
        .refCount()

    // Only successful playlist loads become items; failures go to orderEnabled instead.
    items = ObservableMap(
        ObservableExtensions.successes(playlist),
        PlaylistReorderDataSourceMapper(8, favoritesDao, this))
        .observeOn(uiScheduler)

    // Latest submitted order, starting from the loaded items
    val reordered = Observable.concat(items.take(1), itemsSubject)
        .publish()
        .refCount()

    // Runs on each refresh with the latest order
    val saved = refreshSubject.withLatestFrom(reordered) { _, latest -> latest }
        .switchMapSingle { PlaylistOrderAction(videoPlaylistsDao, playlistId, 2)(it) as Single<Either<Throwable, Any>> }
        .observeOn(uiScheduler)
        .publish()
        .refCount()

    // Starts true. Each playlist emission sets it to false, each refresh sets it to true, and each
    // save result sets it to false. For example, the sequence load, refresh, save result gives
    // true, false, true, false.
    isFavorite = Observable.merge(
        playlist.map { false },
        refreshSubject.map { true },
        saved.map { false }
    )
        .startWithItem(true)
        .observeOn(uiScheduler)

    ratings = ObservableExtensions.successes(saved)

    // Load errors and save errors are merged into one stream, so subscribers cannot tell which
    // step failed.
    orderEnabled = Observable.merge(ObservableExtensions.failures(playlist), ObservableExtensions.failures(saved))
        .observeOn(uiScheduler)

    order = orderSubject
  }

  fun refresh() {
    refreshSubject.onNext(Any())
  }

  /**
   * Just exposes isFavorite under the footer's name.
   */
  val canSave: Observable<Boolean>
    get() = isFavorite

  /**
   * Only the most recently submitted list is saved; earlier ones are replaced.
   */
  override fun submitOrder(items: List<AdapterItem>) {
    itemsSubject.onNext(items)
  }

  /**
   * The overrides below map VideoPlayerControls onto the streams built in init.
   */
  override fun items(): Observable<List<AdapterItem>> = items

  override fun dragStarts(): Observable<*> = order

  override fun footerState(): Observable<Boolean> = canSave

  override fun finishEvents(): Observable<*> = ratings

  override fun activityActions(): Observable<*> = orderEnabled

  override fun onDoneClicked() = refresh()
}
