/*
 * Binds FilterPresenter to a VideoFiltersPresenter that sorts by RECENTLY_ADDED. The
 * @Singleton.Activity scope means a component carrying that scope builds the presenter once and
 * shares it with every injection inside it.
 */
package com.qualarel.zumba.view.video.allvideos;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dagger.Singleton;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.filter.FilterSortBy;
import com.qualarel.zumba.view.filter.VideoFiltersPresenter;

import dagger.Provides;

@dagger.Module
class AllVideosActivityModule {
    @Singleton.Activity
    @Provides
    FilterPresenter filterPresenter(Analytics analytics) {
        return new VideoFiltersPresenter(analytics, FilterSortBy.RECENTLY_ADDED);
    }
}
