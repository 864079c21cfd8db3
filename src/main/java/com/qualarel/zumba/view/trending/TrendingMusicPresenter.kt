/*
 * Specializes the shared music list presenter for trending tracks by supplying the three overrides
 * BaseMusicListPresenter declares. The request comes from TrendingMusicDao, a null payload becomes
 * an empty list, and each filtered MusicItem becomes one adapter item. The injected collaborators
 * are all handed to the base class, which is typed with List<ZinMusic> as its response payload.
 */
package com.qualarel.zumba.view.trending

import android.content.res.Resources

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.ZinMusic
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

class TrendingMusicPresenter @Inject constructor(categoryParams: CategoryParams,
                                                 musicCategoryDao: MusicCategoryDao,
                                                 favoritesDao: MusicFavoritesDao,
                                                 zinVolumeDao: VolumesDao,
                                                 audioSession: AudioSession,
                                                 resources: Resources,
                                                 controlsPresenter: SimpleMediaController,
                                                 localMusicBpmDao: LocalMusicBpmDao,
                                                 networkStatusManager: NetworkStatusManager,
                                                 trendingMusicDao: TrendingMusicDao,
                                                 @UiScheduler uiScheduler: Scheduler) :
        BaseMusicListPresenter<List<ZinMusic>>(categoryParams, musicCategoryDao, favoritesDao, zinVolumeDao,
                audioSession, resources, controlsPresenter, localMusicBpmDao, networkStatusManager, trendingMusicDao, uiScheduler) {

    /**
     * Mapping keeps the order and count of the filtered list, so item positions match the filter
     * output. An empty list yields an empty item list.
     */
    override fun createItemsObservable(filteredMusicObservable: Observable<List<MusicItem>>): Observable<List<BaseAdapterItem>> {
        return filteredMusicObservable.map { list -> list.map { createMusicAdapterItem(it) } }
    }

    /**
     * The trendingMusicDao read here is the base-class member built from the constructor argument;
     * the DAO property is read on each call.
     */
    override fun getRequest(): Observable<ResponseOrError<List<ZinMusic>>> = trendingMusicDao.trendingMusicResponseOrError

    /**
     * A new lambda is returned on every read of this property. A null payload maps to emptyList().
     * The List<ZinMusic> is returned as List<MusicItem> directly, which compiles only because
     * ZinMusic is a MusicItem.
     */
    override val musicItems: (List<ZinMusic>?) -> List<MusicItem> get() {
        return { it ?: emptyList() }
    }

}
