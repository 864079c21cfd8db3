/*
 * Supplies the carousel's featured items by choosing, for each screen, which FeaturedDao stream
 * the inherited BaseCarouselPresenter logic consumes. All other presenter behaviour comes from the
 * base class.
 */
package com.qualarel.zumba.carousel

import android.app.Activity

import com.qualarel.rx.ResponseOrError
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.model.Featured
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.dao.FeaturedDao

import javax.inject.Inject

import rx.Observable
import rx.Scheduler

class CarouselPresenter @Inject constructor(@Dagger.ForActivity activity: Activity,
                                  featuredDao: FeaturedDao,
                                  @UiScheduler uiScheduler: Scheduler,
                                  featuredScreen: FeaturedScreen) :
        BaseCarouselPresenter(activity, featuredDao, uiScheduler, featuredScreen) {

    override fun getFeaturedObservable(featuredScreen: FeaturedScreen): Observable<ResponseOrError<List<Featured>>> {
        // HOME, MUSIC and VIDEO each map to their own stream. PLAYLISTS, the only other enum
        // value, falls to the else branch.
        return when (featuredScreen) {
            FeaturedScreen.HOME -> featuredDao.featuredHomeObservable()
            FeaturedScreen.MUSIC -> featuredDao.featuredMusicObservable()
            FeaturedScreen.VIDEO -> featuredDao.featuredVideoObservable()
            else -> featuredDao.featuredPlaylistObservable
        }
    }
}
