/*
 * Specializes the all-songs presenter for search. It passes every dependency except the scope to
 * the base class and changes only the session prefix, the pagination mode and the initial filter.
 */
package com.qualarel.zumba.view.search

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.dao.music.ZinMusicDao
import com.qualarel.zumba.shared.SearchResultsGrouper
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.music.allsongs.AllSongsPresenter
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery

import javax.inject.Inject

import rx.Scheduler

/**
 * scope is kept as a property because sessionIdPrefix reads it after construction; the other
 * arguments are only forwarded to the base class.
 */
class SearchSongsPresenter @Inject constructor(private val scope: SearchScope,
                                               zinMusicDao: ZinMusicDao,
                                               filterPresenter: FilterPresenter,
                                               favoriteDao: MusicFavoritesDao,
                                               @UiScheduler uiScheduler: Scheduler,
                                               @NetworkScheduler networkScheduler: Scheduler,
                                               audioSession: AudioSession,
                                               localMusicBpmDao: LocalMusicBpmDao,
                                               networkStatusManager: NetworkStatusManager,
                                               searchResultsGrouper: SearchResultsGrouper,
                                               initialQuery: InitialMusicQuery)
    : AllSongsPresenter(zinMusicDao, filterPresenter, favoriteDao, uiScheduler, networkScheduler, audioSession,
        localMusicBpmDao, networkStatusManager, searchResultsGrouper, initialQuery) {

    /**
     * MUSIC gives SearchMusic; VIDEO and GLOBAL both give SearchGlobal.
     */
    override val sessionIdPrefix get() = if (scope == SearchScope.MUSIC) "SearchMusic" else "SearchGlobal"

    /**
     * Returns false, so search turns off the base class's combined pagination across music
     * sources.
     */
    override fun paginateAllMusicSourcesTogether() = false

    /**
     * Replaces the base class setup with a single ZIN_NOW selection on the filter presenter.
     */
    override fun initFilterSetting() {
        filterPresenter.selectOneOption(FilterOption.ZIN_NOW)
    }
}
