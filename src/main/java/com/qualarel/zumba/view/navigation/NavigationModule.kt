/*
 * Declares the Dagger bindings for the navigation activity: the activity itself under the
 * ForActivity qualifier, the PlayServicesCallback derived from it, and an Android injector for
 * each fragment and dialog shown inside it. Bindings from BaseActivityModule, BottomSheetModule
 * and DialogModule are included alongside these. Each @ContributesAndroidInjector method makes
 * Dagger generate a subcomponent for that type, installing the modules listed on it. Fragments
 * injected this way see the activity's bindings plus their own.
 */
package com.qualarel.zumba.view.navigation

import android.app.Activity

import app.apprate.AppRateDialog
import com.qualarel.zumba.dagger.Singleton.Fragment
import com.qualarel.zumba.dagger.modules.BaseActivityModule
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.shared.BottomSheetModule
import com.qualarel.zumba.shared.DialogModule
import com.qualarel.zumba.urgent.UrgentNotificationDialog
import com.qualarel.zumba.view.addsongs.AddSongsFragment
import com.qualarel.zumba.view.categories.CategoryContainerFragment
import com.qualarel.zumba.view.categories.details.music.MusicCategoryDetailsFragment
import com.qualarel.zumba.view.categories.details.video.VideoCategoryDetailsFragment
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment
import com.qualarel.zumba.view.categories.list.CategoriesListFragment
import com.qualarel.zumba.view.home.HomeFragment
import com.qualarel.zumba.view.landing.music.MusicLandingFragment
import com.qualarel.zumba.view.landing.video.VideoLandingFragment
import com.qualarel.zumba.view.music.MusicFiltersModule
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment
import com.qualarel.zumba.view.music.favourites.FavouriteMusicFragment
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment
import com.qualarel.zumba.view.search.SearchFragment
import com.qualarel.zumba.view.settings.SettingsFragment
import com.qualarel.zumba.view.settings.tips.SettingsTipsFragment
import com.qualarel.zumba.view.trending.TrendingMusicFragment
import com.qualarel.zumba.view.video.VideoFiltersModule
import com.qualarel.zumba.view.video.allvideos.AllVideosFragment
import com.qualarel.zumba.view.video.favourite.FavouriteVideoFragment

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import kotlin.jvm.JvmStatic

@Module(includes = arrayOf(
        BaseActivityModule::class,
        BottomSheetModule::class,
        DialogModule::class))
abstract class NavigationModule {

    @Dagger.ForActivity
    @Binds
    abstract fun provideActivity(activity: NavigationActivity): Activity

    @Module
    companion object {
        /**
         * Casts the qualified activity back to NavigationActivity and then to
         * PlayServicesCallback, so provision throws ClassCastException unless NavigationActivity
         * implements that interface.
         */
        @JvmStatic
        @Provides
        fun playServicesCallback(@Dagger.ForActivity activity: Activity): PlayServicesCallback =
                (activity as NavigationActivity) as PlayServicesCallback
    }

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(HomeFragment.Module::class))
    abstract fun homeFragment(): HomeFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(SearchFragment.Module::class))
    abstract fun searchFragment(): SearchFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(CategoryContainerFragment.Module::class))
    abstract fun categoryContainerFragment(): CategoryContainerFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(CategoriesListFragment.Module::class))
    abstract fun subcategoriesFragment(): CategoriesListFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(PlaylistsFragment.Module::class))
    abstract fun playlistsFragment(): PlaylistsFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(PlaylistDetailsFragment.Module::class))
    abstract fun playlistDetailsFragment(): PlaylistDetailsFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(AddSongsFragment.Module::class))
    abstract fun addSongsFragment(): AddSongsFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(MusicLandingFragment.Module::class))
    abstract fun musicLandingFragment(): MusicLandingFragment

    /**
     * No modules listed, so this subcomponent sees only bindings inherited from the activity's
     * graph.
     */
    @Fragment
    @ContributesAndroidInjector
    abstract fun settingsFragment(): SettingsFragment

    @Fragment
    @ContributesAndroidInjector
    abstract fun settingsTipsFragment(): SettingsTipsFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(VolumeFragment.Module::class))
    abstract fun volumeFragment(): VolumeFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(VideoCategoryDetailsFragment.Module::class))
    abstract fun videoCategoryDetialsFragment(): VideoCategoryDetailsFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(VideoLandingFragment.Module::class))
    abstract fun videoLandingFragment(): VideoLandingFragment

    /**
     * MusicFiltersModule is installed here and again for the favourite music fragment, so each of
     * the two subcomponents holds its own instance of that module's bindings.
     */
    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(
            MusicFiltersModule::class,
            AllMusicFragment.Module::class
    ))
    abstract fun allMusicFragment(): AllMusicFragment

    /**
     * Only VideoFiltersModule is installed, with no fragment-specific module; the favourite video
     * injector below is set up the same way.
     */
    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(
            VideoFiltersModule::class
    ))
    abstract fun allVideosFragment(): AllVideosFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(MusicCategoryDetailsFragment.Module::class))
    abstract fun musicCategoryDetialsFragment(): MusicCategoryDetailsFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(
            MusicFiltersModule::class,
            FavouriteMusicFragment.Module::class
    ))
    abstract fun favouriteMusicFragment(): FavouriteMusicFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(
            VideoFiltersModule::class
    ))
    abstract fun favouriteVideoFragment(): FavouriteVideoFragment

    @Fragment
    @ContributesAndroidInjector(modules = arrayOf(TrendingMusicFragment.Module::class))
    abstract fun trendingMusicFragment(): TrendingMusicFragment

    /**
     * Dialogs are injected the same way as fragments, each through its own generated subcomponent.
     */
    @Fragment
    @ContributesAndroidInjector
    abstract fun appRateDialog(): AppRateDialog

    @Fragment
    @ContributesAndroidInjector
    abstract fun urgentNotificationDialog(): UrgentNotificationDialog
}
