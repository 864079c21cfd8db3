/*
 * Singleton facade over four featured-content feeds: home, video, music and playlist. The
 * constructor builds one private inner DAO per feed, all extending BaseFeaturedDao with the same
 * dependencies and differing only in a string passed to the base constructor and in getRequest,
 * which picks the API call. Each public method returns that inner DAO's getFeaturedObservable, so
 * results arrive wrapped in ResponseOrError. The home feed is derived from HomeDao instead of a
 * separate endpoint.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.ResponseOrError;
import com.qualarel.rx.dagger.NetworkScheduler;
import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.api.model.Featured;
import com.qualarel.zumba.api.model.HomeResponse;

import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.Scheduler;

@Singleton
public class FeaturedDao {

    /**
     * Read only by FeaturedHomeDao, which reaches it through the enclosing instance because the
     * inner classes are not static.
     */
    private final HomeDao homeDao;

    private final FeaturedHomeDao featuredHomeDao;
    private final FeaturedVideoDao featuredVideoDao;
    private final FeaturedMusicDao featuredMusicDao;
    private final FeaturedPlaylistDao featuredPlaylist;

    @Inject
    public FeaturedDao(ApiService service,
                       NetworkObservableProvider networkObservableProvider,
                       @NetworkScheduler Scheduler networkScheduler,
                       AuthDao authDao,
                       HomeDao homeDao,
                       CacheProvider cacheProvider) {
        // Assigned before the inner DAOs are created, so homeDao is already set even if
        // BaseFeaturedDao calls getRequest during construction.
        this.homeDao = homeDao;

        featuredHomeDao = new FeaturedHomeDao(service, networkObservableProvider, authDao,
                networkScheduler, cacheProvider);
        featuredVideoDao = new FeaturedVideoDao(service, networkObservableProvider, authDao,
                networkScheduler, cacheProvider);
        featuredMusicDao = new FeaturedMusicDao(service, networkObservableProvider, authDao,
                networkScheduler, cacheProvider);
        featuredPlaylist = new FeaturedPlaylistDao(service, networkObservableProvider, authDao,
                networkScheduler, cacheProvider);
    }

    @Nonnull
    public Observable<ResponseOrError<List<Featured>>> featuredHomeObservable() {
        // Delegates to the inner DAO; this class adds no caching or scheduling of its own.
        return featuredHomeDao.getFeaturedObservable();
    }


    @Nonnull
    public Observable<ResponseOrError<List<Featured>>> featuredVideoObservable() {
        return featuredVideoDao.getFeaturedObservable();
    }

    @Nonnull
    public Observable<ResponseOrError<List<Featured>>> featuredMusicObservable() {
        return featuredMusicDao.getFeaturedObservable();
    }

    @Nonnull
    public Observable<ResponseOrError<List<Featured>>> getFeaturedPlaylistObservable() {
        return featuredPlaylist.getFeaturedObservable();
    }

    /**
     * Fetches the featured playlist through the service field inherited from BaseFeaturedDao,
     * since FeaturedDao itself holds no ApiService.
     */
    private class FeaturedPlaylistDao extends BaseFeaturedDao {

        FeaturedPlaylistDao(ApiService apiService, NetworkObservableProvider networkObservableProvider, AuthDao authDao, Scheduler networkScheduler, CacheProvider cacheProvider) {
            // The string passed here differs for each of the four inner DAOs.
            super(apiService, networkObservableProvider, authDao, networkScheduler, cacheProvider, "featured_playlistV2");
        }

        @Nonnull
        @Override
        protected Observable<List<Featured>> getRequest() {
            return service.getFeaturedPlaylist();
        }
    }

    private class FeaturedMusicDao extends BaseFeaturedDao {

        FeaturedMusicDao(ApiService apiService, NetworkObservableProvider networkObservableProvider, AuthDao authDao, Scheduler networkScheduler, CacheProvider cacheProvider) {
            super(apiService, networkObservableProvider, authDao, networkScheduler, cacheProvider, "FeaturedMusicDaoV2");
        }

        @Nonnull
        @Override
        protected Observable<List<Featured>> getRequest() {
            // Music and video requests send the same fixed string argument; changing it here
            // affects only the music feed.
            return service.featuredMusic("iphone");
        }
    }

    private class FeaturedVideoDao extends BaseFeaturedDao {

        FeaturedVideoDao(ApiService apiService, NetworkObservableProvider networkObservableProvider, AuthDao authDao, Scheduler networkScheduler, CacheProvider cacheProvider) {
            super(apiService, networkObservableProvider, authDao, networkScheduler, cacheProvider, "FeaturedVideoDaoV2");
        }

        @Nonnull
        @Override
        protected Observable<List<Featured>> getRequest() {
            return service.featuredVideo("iphone");
        }
    }

    private class FeaturedHomeDao extends BaseFeaturedDao {

        FeaturedHomeDao(ApiService apiService, NetworkObservableProvider networkObservableProvider, AuthDao authDao, Scheduler networkScheduler, CacheProvider cacheProvider) {
            super(apiService, networkObservableProvider, authDao, networkScheduler, cacheProvider, "FeaturedHomeDaoV2");
        }

        @Nonnull
        @Override
        protected Observable<List<Featured>> getRequest() {
            // Unwraps the home stream with onlySuccess so map receives plain HomeResponse values,
            // then turns each into its banner list; the banners therefore follow whatever HomeDao
            // emits.
            return homeDao.getHomeObservable()
                    .compose(ResponseOrError.onlySuccess())
                    .map(HomeResponse::getBanners);
        }
    }
}
