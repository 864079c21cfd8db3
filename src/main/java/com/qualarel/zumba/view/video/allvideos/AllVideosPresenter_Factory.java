/*
 * Builds an AllVideosPresenter from seven dependencies: DAOs for all videos and for favorites, a
 * FilterPresenter, three Scheduler values and a VideoPlaylistHolder. create only stores the
 * providers. get() resolves every provider and passes the results to the presenter's constructor,
 * and newInstance makes the same constructor call with values the caller has already resolved.
 */
package com.qualarel.zumba.view.video.allvideos;

import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AllVideosPresenter_Factory implements Factory<AllVideosPresenter> {
    private final Provider<AllVideosDao> videoDaoProvider;

    private final Provider<VideoFavoritesDao> favoriteDaoProvider;

    private final Provider<FilterPresenter> filterPresenterProvider;

    /**
     * Three providers share the type Scheduler and are told apart only by position. The
     * constructor, create and newInstance all take them in the order ui, computation, network, and
     * swapping two of them still compiles but hands the presenter the wrong scheduler.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> networkSchedulerProvider;

    private final Provider<VideoPlaylistHolder> videoPlaylistProvider;

    public AllVideosPresenter_Factory(
            Provider<AllVideosDao> videoDaoProvider,
            Provider<VideoFavoritesDao> favoriteDaoProvider,
            Provider<FilterPresenter> filterPresenterProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> networkSchedulerProvider,
            Provider<VideoPlaylistHolder> videoPlaylistProvider) {
        this.videoDaoProvider = videoDaoProvider;
        this.favoriteDaoProvider = favoriteDaoProvider;
        this.filterPresenterProvider = filterPresenterProvider;
        this.uiSchedulerProvider = uiSchedulerProvider;
        this.computationSchedulerProvider = computationSchedulerProvider;
        this.networkSchedulerProvider = networkSchedulerProvider;
        this.videoPlaylistProvider = videoPlaylistProvider;
    }

    /**
     * Builds a new presenter on every call, calling each provider's get() in argument order.
     * Whether the DAOs, filter presenter or playlist holder are shared between presenters depends
     * on the providers passed in, not on this class.
     */
    @Override
    public AllVideosPresenter get() {
        return new AllVideosPresenter(
                videoDaoProvider.get(),
                favoriteDaoProvider.get(),
                filterPresenterProvider.get(),
                uiSchedulerProvider.get(),
                computationSchedulerProvider.get(),
                networkSchedulerProvider.get(),
                videoPlaylistProvider.get());
    }

    /**
     * Stores the providers without calling them, so no dependency is resolved until get() runs.
     */
    public static AllVideosPresenter_Factory create(
            Provider<AllVideosDao> videoDaoProvider,
            Provider<VideoFavoritesDao> favoriteDaoProvider,
            Provider<FilterPresenter> filterPresenterProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> networkSchedulerProvider,
            Provider<VideoPlaylistHolder> videoPlaylistProvider) {
        return new AllVideosPresenter_Factory(
                videoDaoProvider,
                favoriteDaoProvider,
                filterPresenterProvider,
                uiSchedulerProvider,
                computationSchedulerProvider,
                networkSchedulerProvider,
                videoPlaylistProvider);
    }

    /**
     * Uses the same argument order as get(), but callers supply ready values instead of providers.
     */
    public static AllVideosPresenter newInstance(
            AllVideosDao videoDao,
            VideoFavoritesDao favoriteDao,
            FilterPresenter filterPresenter,
            Scheduler uiScheduler,
            Scheduler computationScheduler,
            Scheduler networkScheduler,
            VideoPlaylistHolder videoPlaylist) {
        return new AllVideosPresenter(
                videoDao,
                favoriteDao,
                filterPresenter,
                uiScheduler,
                computationScheduler,
                networkScheduler,
                videoPlaylist);
    }
}
