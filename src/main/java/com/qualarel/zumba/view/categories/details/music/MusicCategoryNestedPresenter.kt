/*
 * Specialises the shared music-list presenter for a music category. It loads the category by id,
 * pulls out its track list, and maps each filtered track to an adapter row. The base class drives
 * the flow and calls these overrides to make the request, extract tracks and build rows.
 */
package com.qualarel.zumba.view.categories.details.music

import android.content.res.Resources

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.MusicCategory
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.dao.LocalMusicBpmDao
import com.qualarel.zumba.dao.MusicCategoryDao
import com.qualarel.zumba.dao.TrendingMusicDao
import com.qualarel.zumba.dao.VolumesDao
import com.qualarel.zumba.dao.music.MusicFavoritesDao
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.view.categories.CategoryParams
import com.qualarel.zumba.view.categories.SimpleMediaController
import com.qualarel.zumba.view.categories.details.BaseMusicListPresenter
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

class MusicCategoryNestedPresenter @Inject constructor(
        categoryParams: CategoryParams,
        musicCategoryDao: MusicCategoryDao,
        favoritesDao: MusicFavoritesDao,
        zinVolumeDao: VolumesDao,
        audioSession: AudioSession,
        controlsPresenter: SimpleMediaController,
        resources: Resources,
        localMusicBpmDao: LocalMusicBpmDao,
        networkStatusManager: NetworkStatusManager,
        trendingMusicDao: TrendingMusicDao,
        @UiScheduler uiScheduler: Scheduler)
    : BaseMusicListPresenter<MusicCategory>(categoryParams, musicCategoryDao, favoritesDao, zinVolumeDao,
        audioSession, resources, controlsPresenter, localMusicBpmDao, networkStatusManager,
        trendingMusicDao, uiScheduler) {


    /**
     * Looks up the category using the id held in mediaParams.
     */
    override fun getRequest(): Observable<ResponseOrError<MusicCategory>>
        = musicCategoryDao.getCategory(mediaParams.id)

    override val musicItems: (MusicCategory) -> List<MusicItem>
        get() {
            // A null music list becomes an empty list, so a category with no tracks yields zero
            // rows.
            return { it -> it.music.orEmpty() }
        }

    override fun createItemsObservable(filteredMusicObservable: Observable<List<MusicItem>>): Observable<List<BaseAdapterItem>> {
        // Each emission rebuilds the whole list with one item per track, in the same order: three
        // filtered tracks become three adapter items.
        return filteredMusicObservable.map { musicItems ->
            musicItems.map { createMusicAdapterItem(it) }
        }
    }
}
