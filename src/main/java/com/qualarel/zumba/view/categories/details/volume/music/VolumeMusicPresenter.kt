/*
 * Supplies the music list shown for a volume category by filling in three hooks of
 * BaseMusicListPresenter. getRequest loads the category through the inherited zinVolumeDao with
 * the inherited mediaParams. musicItems pulls the music out of each response, and
 * createItemsObservable turns each filtered music list into adapter rows. Every constructor
 * dependency goes to the base class unchanged, and this class keeps no state of its own.
 */
package com.qualarel.zumba.view.categories.details.volume.music

import android.content.res.Resources
import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.ZinVolumeResponse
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

class VolumeMusicPresenter @Inject constructor(categoryParams: CategoryParams,
                                               musicCategoryDao: MusicCategoryDao,
                                               favoritesDao: MusicFavoritesDao,
                                               zinVolumeDao: VolumesDao,
                                               audioSession: AudioSession,
                                               resources: Resources,
                                               controlsPresenter: SimpleMediaController,
                                               localMusicBpmDao: LocalMusicBpmDao,
                                               networkStatusManager: NetworkStatusManager,
                                               trendingMusicDao: TrendingMusicDao,
                                               @UiScheduler uiScheduler: Scheduler) : BaseMusicListPresenter<ZinVolumeResponse>(categoryParams, musicCategoryDao, favoritesDao, zinVolumeDao, audioSession, resources, controlsPresenter, localMusicBpmDao, networkStatusManager, trendingMusicDao, uiScheduler) {

    /**
     * Each emitted list becomes one adapter row per music item, in the same order and with no
     * header row, so three items give three rows and an empty list gives no rows. Starting from an
     * empty List<BaseAdapterItem> and adding the mapped rows gives the result that element type.
     */
    override fun createItemsObservable(filteredMusicObservable: Observable<List<MusicItem>>): Observable<List<BaseAdapterItem>> {
        return filteredMusicObservable
                .map { musicItems ->
                    return@map emptyList<BaseAdapterItem>().plus(musicItems
                            .map {
                                createMusicAdapterItem(it)
                            })
                }
    }

    override fun getRequest(): Observable<ResponseOrError<ZinVolumeResponse>> = zinVolumeDao.getVolumeCategory(mediaParams)

    /**
     * A null at sections, musicSection or music yields an empty list instead of null, so a
     * response without music produces no rows.
     */
    override val musicItems: (ZinVolumeResponse) -> List<MusicItem> = {
        it.sections?.musicSection?.music  ?: emptyList<MusicItem>()
    }
}
