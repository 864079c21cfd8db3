/*
 * Builds a FavouriteVideoPresenter from a favourites DAO, a FilterPresenter, three RxJava
 * Schedulers and a VideoPlaylistHolder. get() pulls one value from each provider and passes them
 * to newInstance, which calls the constructor. create and the constructor only store the
 * providers. The three schedulers share the type Scheduler, so only their position tells them
 * apart: UI, then computation, then network.
 */
package com.qualarel.zumba.view.video.favourite;

import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FavouriteVideoPresenter_Factory implements Factory<FavouriteVideoPresenter> {
  private final Provider<VideoFavoritesDao> videoDaoProvider;

  private final Provider<FilterPresenter> filterPresenterProvider;

  /**
   * These three Scheduler providers have the same type, so argument order is all that separates
   * them. Swapping two of them in a caller still compiles but gives the presenter the wrong
   * scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<VideoPlaylistHolder> videoPlaylistProvider;

  public FavouriteVideoPresenter_Factory(Provider<VideoFavoritesDao> videoDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<VideoPlaylistHolder> videoPlaylistProvider) {
    this.videoDaoProvider = videoDaoProvider;
    this.filterPresenterProvider = filterPresenterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.videoPlaylistProvider = videoPlaylistProvider;
  }

  /**
   * Providers are read in argument order and a new presenter is built on every call. The
   * FilterPresenter and playlist holder are shared between presenters only if their own bindings
   * hand out shared objects.
   */
  @Override
  public FavouriteVideoPresenter get() {
    return newInstance(videoDaoProvider.get(), filterPresenterProvider.get(), uiSchedulerProvider.get(), computationSchedulerProvider.get(), networkSchedulerProvider.get(), videoPlaylistProvider.get());
  }

  public static FavouriteVideoPresenter_Factory create(
      Provider<VideoFavoritesDao> videoDaoProvider,
      Provider<FilterPresenter> filterPresenterProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<VideoPlaylistHolder> videoPlaylistProvider) {
    return new FavouriteVideoPresenter_Factory(videoDaoProvider, filterPresenterProvider, uiSchedulerProvider, computationSchedulerProvider, networkSchedulerProvider, videoPlaylistProvider);
  }

  /**
   * Arguments pass straight into the constructor by position, so the parameter names here are the
   * only record of which scheduler goes where.
   */
  public static FavouriteVideoPresenter newInstance(VideoFavoritesDao videoDao,
      FilterPresenter filterPresenter, Scheduler uiScheduler, Scheduler computationScheduler,
      Scheduler networkScheduler, VideoPlaylistHolder videoPlaylist) {
    return new FavouriteVideoPresenter(videoDao, filterPresenter, uiScheduler, computationScheduler, networkScheduler, videoPlaylist);
  }
}
