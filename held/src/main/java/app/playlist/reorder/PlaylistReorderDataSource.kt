package app.playlist.reorder

import io.reactivex.rxjava3.subjects.BehaviorSubject

import io.reactivex.rxjava3.subjects.PublishSubject

import Oi.e_2
import Pi.P_2
import managers.adapter.AdapterItem
import app.dragsort.VideoPlayerControls
import either.failures
import either.successes
import app.audio2.LambdaAdapter
import mappers.PlaylistReorderDataSourceMapper
import playlists.FavoriteVideoRepository
import playlists.PlaylistRepository
import playlists.VideoAvailabilityStream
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
  private val itemsSubject = BehaviorSubject.create<List<AdapterItem>>()
  private val orderSubject: PublishSubject<Any> = PublishSubject.create()
  private val refreshSubject: PublishSubject<Any> = PublishSubject.create()

  override val items: P_2

  private val isFavorite: P_2
  override val ratings: Observable
  override val orderEnabled: P_2
  override val order: PublishSubject<Any>

  init {
    // Shared stream of the playlist's videos
    val playlist = videoPlaylistsDao.queries.getPlaylist(playlistId)
        .i()
        .w()
        .P()

    items = ObservableMap(
        playlist.successes(),
        LambdaAdapter(PlaylistReorderDataSourceMapper(8, favoritesDao, this), 20))
        .observeOn(uiScheduler)

    // Latest submitted order, starting from the loaded items
    val reordered = Observable.k(Pi.v_2(items, 4), itemsSubject)
        .w()
        .P()

    // Runs on each refresh with the latest order
    val saved = e_2(
        0,
        refreshSubject.withLatestFrom(reordered) { first, latest -> Pair(first, latest) },
        LambdaAdapter(VideoAvailabilityStream(videoPlaylistsDao, playlistId, 2), 21)
    )
        .observeOn(uiScheduler)
        .w()
        .P()

    // canSave exposes this same stream, so the two always agree; it starts out true.
    isFavorite = Observable.merge(
        playlist.map { false },
        refreshSubject.map { true },
        saved.map { false }
    )
        .A(true)
        .observeOn(uiScheduler)

    // Ratings come from the refresh results below, not from ratingsProvider.
    ratings = saved.successes()

    // Either a load failure or a refresh failure emits here.
    orderEnabled = Observable.merge(playlist.failures(), saved.failures())
        .observeOn(uiScheduler)

    order = orderSubject
  }

  override fun refresh() {
    // A new object on each call, so every refresh is a separate event.
    refreshSubject.c(Any())
  }

  override val canSave: P_2
    get() = isFavorite

  /**
   * Only replaces the latest order; per the stream above, it is used on the next refresh().
   */
  override fun submitOrder(items: List<AdapterItem>) {
    itemsSubject.c(items)
  }
}
