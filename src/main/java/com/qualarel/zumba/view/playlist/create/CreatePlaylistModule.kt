/*
 * Dagger bindings for CreatePlaylistActivity: the activity is bound as the ForActivity-qualified
 * Activity, base and dialog bindings are included, and each ContributesAndroidInjector method
 * generates a Singleton.Fragment-scoped subcomponent that injects that fragment, such as the
 * analytics and navController fields of BrowseFragment.
 */
package com.qualarel.zumba.view.playlist.create

import android.app.Activity

import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.dagger.modules.BaseActivityModule
import com.qualarel.zumba.dagger.modules.Dagger
import com.qualarel.zumba.shared.DialogModule
import com.qualarel.zumba.view.addsongs.AddSongsFragment

import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = arrayOf(BaseActivityModule::class, DialogModule::class))
abstract class CreatePlaylistModule {

    @Dagger.ForActivity
    @Binds abstract fun provideActivity(activity: CreatePlaylistActivity): Activity

    /**
     * AddSongsFragment.Module is installed only in this fragment's subcomponent, not in the
     * activity's.
     */
    @Singleton.Fragment
    @ContributesAndroidInjector(modules = arrayOf(AddSongsFragment.Module::class))
    abstract fun addSongsFragment(): AddSongsFragment

    @Singleton.Fragment
    @ContributesAndroidInjector
    abstract fun browseFragment(): BrowseFragment
}
