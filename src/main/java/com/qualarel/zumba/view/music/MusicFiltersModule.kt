/*
 * Dagger module that generates an injector for MusicFilterFragment. It also provides its
 * FilterPresenter, an AudioFiltersPresenter that sorts by recently added unless told otherwise.
 */
package com.qualarel.zumba.view.music

import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.view.filter.AudioFiltersPresenter
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

@Module
abstract class MusicFiltersModule {

    @Singleton.NestedFragment
    @ContributesAndroidInjector()
    abstract fun musicFilterFragment(): MusicFilterFragment

    @Module
    companion object {
        @Singleton.Fragment
        @JvmStatic
        @Provides
        fun filterPresenter(analytics: Analytics) : FilterPresenter =
                AudioFiltersPresenter(analytics, FilterSortBy.RECENTLY_ADDED)
    }
}
