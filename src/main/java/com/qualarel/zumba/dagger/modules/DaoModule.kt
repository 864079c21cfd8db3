/*
 * Provides a singleton UserDao built from the API service, UI and network schedulers and the
 * response cache. It also provides two singleton FavoritesCache instances that differ only by
 * their @Named qualifier.
 */
package com.qualarel.zumba.dagger.modules

import com.qualarel.rx.dagger.NetworkScheduler
import com.qualarel.rx.dagger.UiScheduler
import com.qualarel.zumba.api.ApiService
import com.qualarel.zumba.api.cache.CacheProvider
import com.qualarel.zumba.dao.UserDao
import com.qualarel.zumba.dao.favorite.FavoritesCache
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton
import rx.Scheduler

@Module
class DaoModule {

    @Provides
    @Singleton
    fun provideUserDao(service: ApiService,
                       @UiScheduler uiScheduler: Scheduler,
                       @NetworkScheduler networkScheduler: Scheduler,
                       cacheProvider: CacheProvider): UserDao {
        return UserDao(service, uiScheduler, networkScheduler, cacheProvider)
    }

    /**
     * The qualifier keeps music favorites separate from video favorites; a request must carry the
     * same name to get this instance.
     */
    @Provides
    @Named("music_favs_cache")
    @Singleton
    fun provideMusicFavsCache(): FavoritesCache {
        return FavoritesCache()
    }

    @Provides
    @Named("video_favs_cache")
    @Singleton
    fun provideVideoFavsCache(): FavoritesCache {
        return FavoritesCache()
    }

}
