/*
 * Runs the favourites song list by reusing BaseSongsPresenter, passing the favourites DAO as both
 * of its first two dependencies. Each song is wrapped in a FavouriteMusicAdapterItem that pushes
 * bottom-sheet requests and add/remove actions into two shared subjects. Add/remove actions are
 * forwarded to the DAO's observer, and each successful DAO response triggers refresh().
 */
package com.qualarel.zumba.view.music.favourites

import qualarel.com.zumbacommons.audio.model.AudioTrack
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.AddToFavorites
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.extensions.onlySuccess
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.adapteritems.BaseTrackAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import javax.inject.Inject
import rx.Observable
import rx.Scheduler
import rx.subjects.PublishSubject

class FavoriteMusicPresenter @Inject constructor(
    filterPresenter: FilterPresenter,
    private val musicFavoritesDao: MusicFavoritesDao,
    audioSession: AudioSession,
    @UiScheduler uiScheduler: Scheduler,
    @NetworkScheduler
    networkScheduler: Scheduler,
    localMusicBpmDao: LocalMusicBpmDao,
    searchResultsGrouper: SearchResultsGrouper,
    networkStatusManager: NetworkStatusManager,
    initialQuery: InitialMusicQuery
) : BaseSongsPresenter<MusicItem>(
    musicFavoritesDao,
    musicFavoritesDao,
    filterPresenter,
    audioSession,
    networkStatusManager,
    searchResultsGrouper,
    uiScheduler,
    networkScheduler,
    initialQuery,
    localMusicBpmDao
) {

    /**
     * Overrides the base hook so that this list starts with ZIN_NOW as its selected filter option.
     */
    override fun initFilterSetting() {
        filterPresenter.selectOneOption(FilterOption.ZIN_NOW)
    }

    /**
     * PublishSubject keeps no history, so the view must subscribe to showBottomSheetObservable
     * before a row emits, or that request is lost.
     */
    private val showBottomSheetSubject = PublishSubject.create<MusicItem>()
    private val addRemoveFavouritesSubject = PublishSubject.create<AddToFavorites>()
    val closeFiltersObservable: Observable<Any> = filterPresenter.closeViewObservable()
    val showBottomSheetObservable: Observable<MusicItem> = showBottomSheetSubject

    init {
        // Subscribed in init so that add/remove actions from rows reach the DAO for as long as
        // subscriptionsComposite keeps the subscription.
        addRemoveFavouritesSubject.subscribe(musicFavoritesDao.addToFavoriteObserver).addTo(subscriptionsComposite)
    }

    /**
     * Drops favoriteResponseObservable and gives every row the same two subjects, so all rows'
     * actions funnel into this presenter; BPM data comes from localMusicBpmDao, not from a
     * parameter.
     */
    override fun getAdapterItem(
        music: MusicItem,
        isFavoriteObservable: Observable<Boolean>,
        favoriteResponseObservable: Observable<ResponseOrError<Pair<String, Boolean>>>,
        addedToFavsObservable: Observable<String>,
        musicSelectedSubject: PublishSubject<MusicItem>,
        progressAndCurrentlyPlayingSongIdObservable: Observable<Pair<Float, String>>,
        currentPlayingSongObservable: Observable<AudioTrack?>,
        isOfflineModeObservable: Observable<Boolean>
    ): BaseTrackAdapterItem = FavouriteMusicAdapterItem(
        music,
        musicSelectedSubject,
        showBottomSheetSubject,
        isFavoriteObservable,
        addedToFavsObservable,
        addRemoveFavouritesSubject,
        progressAndCurrentlyPlayingSongIdObservable,
        localMusicBpmDao.getLocalMusicBpmsMapObservableOnUI(),
        currentPlayingSongObservable,
        isOfflineModeObservable)

    /**
     * Keeps only successful responses, calls refresh() on each, then emits the pair's Boolean. The
     * refresh runs only while subscribed, and once per subscriber.
     */
    fun successAddedOrRemovedFavObservable(): Observable<Boolean> = musicFavoritesDao.addedToFavoriteObservable
            .onlySuccess()
            .doOnNext { refresh() }
            .map { it.second }

    override val sessionIdPrefix: String
        get() = "FavoriteMusic"
}
