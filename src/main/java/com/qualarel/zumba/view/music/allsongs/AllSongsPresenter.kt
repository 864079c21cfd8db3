/*
 * Builds the track rows for the all-songs list on top of BaseSongsPresenter and passes each row's
 * taps out to the fragment. The same showBottomSheetSubject and addToPlaylistObservable go into
 * every TrackAdapterItem, so one subscription in the fragment hears all rows. Bottom-sheet
 * requests are throttled and moved to the UI scheduler before the fragment sees them.
 */
package com.qualarel.zumba.view.music.allsongs

import qualarel.com.zumbacommons.audio.model.AudioTrack

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.filter.FilterPresenter

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

open class AllSongsPresenter @Inject constructor(
        zinMusicDao: ZinMusicDao,
        filterPresenter: FilterPresenter,
        favoriteDao: MusicFavoritesDao,
        @UiScheduler uiScheduler: Scheduler,
        @NetworkScheduler networkScheduler: Scheduler,
        audioSession: AudioSession,
        localMusicBpmDao: LocalMusicBpmDao,
        networkStatusManager: NetworkStatusManager,
        searchResultsGrouper: SearchResultsGrouper,
        initialQuery: InitialMusicQuery) : BaseSongsPresenter<ZinMusic>(zinMusicDao, favoriteDao, filterPresenter, audioSession, networkStatusManager, searchResultsGrouper, uiScheduler, networkScheduler, initialQuery, localMusicBpmDao) {

    /**
     * Private, so only adapter items can push into it; outside code reads the throttled
     * showBottomSheetObservable.
     */
    private val showBottomSheetSubject = PublishSubject.create<MusicItem>()
    /**
     * Exposed as the subject itself: rows push into it and the fragment subscribes, with no
     * throttling or scheduler change.
     */
    val addToPlaylistObservable: PublishSubject<MusicItem> = PublishSubject.create()

    /**
     * throttleFirst keeps the first tap in each 500 ms window: taps at 0, 200 and 600 ms give
     * emissions at 0 and 600, with 200 dropped.
     */
    val showBottomSheetObservable: Observable<MusicItem> = showBottomSheetSubject
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .observeOn(uiScheduler)

    /**
     * Fixed prefix string this presenter supplies to its base class.
     */
    override val sessionIdPrefix: String get() = "AllMusic"

    override fun getAdapterItem(music: MusicItem,
                                isFavoriteObservable: Observable<Boolean>,
                                favoriteResponseObservable: Observable<ResponseOrError<Pair<String, Boolean>>>,
                                addedToFavsObservable: Observable<String>,
                                musicSelectedSubject: PublishSubject<MusicItem>,
                                progressAndCurrentlyPlayingSongIdObservable: Observable<Pair<Float, String>>,
                                currentPlayingSongObservable: Observable<AudioTrack?>,
                                isOfflineModeObservable: Observable<Boolean>): BaseTrackAdapterItem {
        // Each call makes a new TrackAdapterItem for one song, wiring the shared subjects and the
        // BPM map observable taken from localMusicBpmDao.
        return TrackAdapterItem(music, musicSelectedSubject,
                showBottomSheetSubject, isFavoriteObservable, addedToFavsObservable,
                addToPlaylistObservable, progressAndCurrentlyPlayingSongIdObservable,
                localMusicBpmDao.localMusicBpmsMapObservableOnUI, currentPlayingSongObservable, isOfflineModeObservable)
    }

}
