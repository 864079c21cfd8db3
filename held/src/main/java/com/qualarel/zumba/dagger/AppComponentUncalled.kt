/*
 * Declares the root dependency graph, an app-wide singleton component that merges fifteen modules.
 * AndroidSupportInjectionModule pairs with the per-activity injectors contributed in
 * ActivityModule, so activities and fragments are injected from this same graph.
 */
package com.qualarel.zumba.dagger

import com.qualarel.zumba.App
import com.qualarel.zumba.audio.download.MusicDownloadManagerModule
import com.qualarel.zumba.dagger.modules.ActivityModule
import com.qualarel.zumba.dagger.modules.AndroidModule
import com.qualarel.zumba.dagger.modules.ApiServiceModule
import com.qualarel.zumba.dagger.modules.AppModule
import com.qualarel.zumba.dagger.modules.AudioPlayerModule
import com.qualarel.zumba.dagger.modules.DaoModule
import com.qualarel.zumba.dagger.modules.DatabaseModule
import com.qualarel.zumba.dagger.modules.MediaModule
import com.qualarel.zumba.dagger.modules.NetworkModule
import com.qualarel.zumba.dagger.modules.NetworkUtilsModule
import com.qualarel.zumba.dagger.modules.SchedulersModule
import com.qualarel.zumba.dagger.modules.ServiceModule
import com.qualarel.zumba.dagger.modules.UtilsModule

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

/**
 * Application component, top level dependency graph
 */
@javax.inject.Singleton
@Component(modules = arrayOf(AndroidSupportInjectionModule::class,
        ActivityModule::class,
        ServiceModule::class,
        ApiServiceModule::class,
        NetworkUtilsModule::class,
        SchedulersModule::class,
        DatabaseModule::class,
        NetworkModule::class,
        AndroidModule::class,
        DaoModule::class,
        AppModule::class,
        UtilsModule::class,
        AudioPlayerModule::class,
        MediaModule::class,
        MusicDownloadManagerModule::class))
/**
 * Extending AndroidInjector<App> gives the component an inject(App) method that fills the App's
 * injected members from this graph.
 */
interface AppComponent : AndroidInjector<App> {

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance app: App): AppComponent
    }
}
