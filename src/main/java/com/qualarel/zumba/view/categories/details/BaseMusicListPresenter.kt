/*
 * Loads a list of music items through a request that subclasses supply, and turns its result into
 * UI streams for the items, errors and a loading flag. It also sends user actions into the audio
 * session under one session id: picking a track, play/pause, next and previous. The request is
 * deferred and shared, so the items, error and progress streams all reuse one response. The init
 * block subscribes to the music list through withLatestFrom, so the request starts when the
 * presenter is built. Call unsubscribe to end those internal subscriptions.
 */
package com.qualarel.zumba.view.categories.details

import android.content.res.Resources
import qualarel.com.zumbacommons.extensions.isNullOrEmpty
import com.qualarel.zumba.extensions.mapToFalse
import com.qualarel.zumba.extensions.mapToLatestFrom
import com.qualarel.zumba.extensions.onlyError
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.audio.SessionAction
import com.qualarel.zumba.audio.helper.currentTrackForGivenSession
import com.qualarel.zumba.audio.helper.isPlayingForSession
import com.qualarel.zumba.audio.helper.progressWithCurrentSongId
import com.qualarel.zumba.audio.helper.toPlayerMedia
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.dao.TrendingMusicDao
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

/**
 * T is the raw payload type of the request. Subclasses turn it into MusicItems through musicItems.
 */
abstract class BaseMusicListPresenter<T>(
        protected val mediaParams: CategoryParams,
        protected val musicCategoryDao: MusicCategoryDao,
        private val favoritesDao: MusicFavoritesDao,
        protected val zinVolumeDao: VolumesDao,
        private val audioSession: AudioSession,
        protected val resources: Resources,
        controlsPresenter: SimpleMediaController,
        private val localMusicBpmDao: LocalMusicBpmDao,
        private val networkStatusManager: NetworkStatusManager,
        protected val trendingMusicDao: TrendingMusicDao,
        @UiScheduler
        protected val uiScheduler: Scheduler) {

    private val subscriptions = CompositeSubscription()

    /**
     * Every session action and every playback-state query here is keyed by this id. Two presenters
     * built with the same category id pass the same session id.
     */
    val audioSessionId: String = mediaParams.id.toString()

    private val musicSelectedSubject: PublishSubject<MusicItem> = PublishSubject.create()
    private val showBottomSheetSubject: PublishSubject<MusicItem> = PublishSubject.create()
    /**
     * After a tap, repeat taps are dropped for 500 ms. For example, taps at 0, 200 and 600 ms emit
     * only the taps at 0 and 600.
     */
    val showBottomSheetObservable: Observable<MusicItem> = showBottomSheetSubject
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)

    private val addToPlaylistSubject: PublishSubject<MusicItem> = PublishSubject.create<MusicItem>()
    val addToPlaylistObservable: Observable<MusicItem> = addToPlaylistSubject

    /**
     * defer waits for the first subscriber before calling getRequest. replay(1).refCount lets
     * every downstream stream share one request and hands the last result to late subscribers.
     * Once all subscribers leave, the next subscription runs the request again.
     */
    private val mediaOrErrorObservable = Observable.defer { getRequest() }
            .replay(1).refCount()

    /**
     * This is shared too, so the init handlers and the item list map the same response only once.
     */
    private val musicObservable = mediaOrErrorObservable
            .onlySuccess()
            .map { musicItems(it) }
            .replay(1).refCount()

    /**
     * defer keeps the abstract createItemsObservable from being called during the base
     * constructor, before subclass properties are initialized.
     */
    val itemsObservable = Observable.defer { createItemsObservable(musicObservable) }
            .observeOn(uiScheduler)

    val errorObservable = mediaOrErrorObservable.onlyError().observeOn(uiScheduler)

    /**
     * Emits true first, then false once the request answers with either success or error.
     */
    val progressObservable: Observable<Boolean> = mediaOrErrorObservable.mapToFalse()
            .startWith(true)
            .observeOn(uiScheduler)

    init {
        // Track selections and play/pause clicks are paired with the latest loaded list. A
        // selection made before any list has arrived is dropped by withLatestFrom.
        subscriptions.addAll(
                musicSelectedSubject.withLatestFrom(musicObservable) { musicSelected, musicList -> musicSelected to musicList }
                        .subscribe { (musicSelected, musicList) ->
                            val mediaObject = musicList.toPlayerMedia(musicSelected.musicId)
                            audioSession
                                    .executeAction(SessionAction.PlaySongOrInit(playerMedia = mediaObject, sessionId = audioSessionId))
                        },
                controlsPresenter.playPauseMusicObservable.mapToLatestFrom(musicObservable)
                        .subscribe {
                            val mediaObject = it.toPlayerMedia()
                            audioSession.executeAction(SessionAction.PlayPauseOrInit(playerMedia = mediaObject, sessionId = audioSessionId))
                        },
                controlsPresenter.nextClicked
                        .subscribe {
                            audioSession.executeAction(SessionAction.Next(sessionId = audioSessionId))
                        },
                controlsPresenter.previousClicked
                        .subscribe {
                            audioSession.executeAction(SessionAction.Previous(sessionId = audioSessionId))
                        },
                audioSession.isPlayingForSession(audioSessionId).subscribe(controlsPresenter.isMusicPlayingObserver)
        )
    }

    protected abstract fun createItemsObservable(filteredMusicObservable: Observable<List<MusicItem>>): Observable<List<BaseAdapterItem>>

    protected abstract val musicItems: (T) -> List<MusicItem>

    protected abstract fun getRequest(): Observable<ResponseOrError<T>>

    /**
     * Each row gets the presenter's own subjects, so its clicks flow into the handlers and streams
     * above. Its progress and current-track streams are limited to this session id.
     */
    protected fun createMusicAdapterItem(track: MusicItem): BaseAdapterItem {
        return TrackAdapterItem(
                track,
                musicSelectedSubject,
                showBottomSheetSubject,
                favoritesDao.isFavoriteObservable(track.musicId),
                favoritesDao.addedToFavoriteSuccessObservable,
                addToPlaylistSubject,
                audioSession.progressWithCurrentSongId(audioSessionId),
                localMusicBpmDao.localMusicBpmsMapObservableOnUI,
                audioSession.currentTrackForGivenSession(audioSessionId),
                networkStatusManager.isOfflineModeObservable
        )
    }

    /**
     * This only ends the init subscriptions. Subscribers to the public observables must
     * unsubscribe themselves.
     */
    fun unsubscribe() {
        subscriptions.unsubscribe()
    }

    /**
     * Previous/next stay disabled until the session has a current track.
     */
    fun enablePrevNextBtn(): Observable<Boolean> = audioSession.currentTrackForGivenSession(audioSessionId)
            .map { it != null }

    /**
     * Play/pause is enabled only once a loaded list has at least one item.
     */
    fun enablePlayPauseBtn(): Observable<Boolean> = musicObservable
            .map { !it.isNullOrEmpty() }

}
