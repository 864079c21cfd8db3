/*
 * Dagger module that generates an injector for VideoFilterFragment. It also provides a
 * FilterPresenter, a VideoFiltersPresenter whose starting sort is RECENTLY_ADDED.
 */
package com.qualarel.zumba.view.video

import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.filter.VideoFiltersPresenter

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class VideoFiltersModule {

    @ContributesAndroidInjector
    abstract fun videoFilterFragment(): VideoFilterFragment

    @Module
    companion object {
        @JvmStatic
        @Provides
        @Singleton.Fragment
        fun filterPresenter(analytics: Analytics): FilterPresenter =
                VideoFiltersPresenter(analytics, FilterSortBy.RECENTLY_ADDED)
    }
}
