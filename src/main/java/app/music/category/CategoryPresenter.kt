package app.music.category

import app.analytics2.AnalyticsTracker
import app.playlist2.PlaylistAnalyticsEvent
import com.qualarel.rx.ResponseOrError
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.extensions.mapToLatestFrom
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import rx.subjects.BehaviorSubject

/**
 * Five constructors fill the same eight Any-typed fields with unrelated values, so a field's type
 * depends on which constructor ran. Callers must cast to match the constructor that was used. The
 * four that nothing calls stand in CategoryPresenterUncalled.kt.
 */
@Suppress("UNCHECKED_CAST")
class CategoryPresenter {

    val audioSession: Any
    val mediaEventsForwarder: Any
    val audioSessionId: Any
    val categoryErrorState: Any
    val storagePermissionsSubject: Any
    val categoryItems: Any
    val categoryLoading: Any
    val categoryMessages: Any

    constructor(
            playlistsDao: PlaylistsDao,
            analytics: AnalyticsTracker,
            playlistId: String,
            uiScheduler: rx.Scheduler
    ) {
        audioSession = playlistsDao
        mediaEventsForwarder = analytics

        // observePlaylist reads the cache, then the server (the legacy CrossfadeDialogPresenter's
        // playlistFromCacheOrFreshOrError). take(1) keeps only the first result, so later database changes to the playlist are not
        // reflected. The replay lets loadedPlaylist and categoryLoading share that single load.
        val playlistState = playlistsDao.observePlaylist(playlistId.toLong())
                .take(1)
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        val selectedItems = BehaviorSubject.create<Any>()
        audioSessionId = selectedItems
        val actionRequests = rx.subjects.PublishSubject.create<Any>()
        categoryErrorState = actionRequests

        val loadedPlaylist = playlistState
                .compose(ResponseOrError.onlySuccess<Playlist>())

        storagePermissionsSubject = loadedPlaylist.map { it.crossfade }

        val actionResults = actionRequests
                .mapToLatestFrom(loadedPlaylist)
                .withLatestFrom(selectedItems) { playlist, value -> Pair(playlist, value as Int) }
                .switchMap { (playlist, value) ->
                    analytics.trackPlaylistAction(PlaylistAnalyticsEvent.CROSS_FADE_SETTING, playlist.name, null)
                    playlistsDao.updatePlaylistObservable(playlist.id, playlist.withUpdatedCrossfade(value))
                }
                .observeOn(uiScheduler)
                .replay(1)
                .refCount()

        categoryItems = actionResults
                .compose(ResponseOrError.onlySuccess())
                .map { Unit }

        categoryLoading = rx.Observable.merge(
                playlistState
                        .compose(ResponseOrError.onlyError()),
                actionResults
                        .compose(ResponseOrError.onlyError())
        )

        // This reads categoryLoading, so it must stay after that field is assigned. startWith
        // makes false the first value every subscriber receives.
        categoryMessages = rx.Observable.merge(
                arrayOf(
                        actionRequests.map { false },
                        loadedPlaylist.map { true },
                        (categoryLoading as rx.Observable<Any>).map { true },
                        actionResults.map { true }
                )
        ).startWith(false)
    }

}
