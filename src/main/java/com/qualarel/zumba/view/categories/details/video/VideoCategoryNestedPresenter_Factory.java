/*
 * Builds VideoCategoryNestedPresenter objects from eight dependencies. These are category params,
 * resources, video category and volumes DAOs, video favorites, a media controller, a video
 * playlist holder and an RxJava scheduler. Each get() asks all eight providers for a value, left
 * to right, and hands them to a new presenter. newInstance does the same from values passed
 * directly, and create just wraps the providers.
 */
package com.qualarel.zumba.view.categories.details.video;

import android.content.res.Resources;

import com.qualarel.zumba.dao.VideoCategoryDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * One provider field is kept for each presenter constructor parameter. Adding a parameter means a
 * new field and constructor argument, plus matching entries in get, create and newInstance.
 */
public final class VideoCategoryNestedPresenter_Factory implements Factory<VideoCategoryNestedPresenter> {
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private final Provider<VolumesDao> zinVolumeDaoProvider;

  private final Provider<VideoFavoritesDao> favoritesDaoProvider;

  private final Provider<SimpleMediaController> controlsPresenterProvider;

  private final Provider<VideoPlaylistHolder> videoPlaylistProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Storing the providers triggers no lookups. Dependencies are resolved only inside get().
   */
  public VideoCategoryNestedPresenter_Factory(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<Resources> resourcesProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<VideoFavoritesDao> favoritesDaoProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<VideoPlaylistHolder> videoPlaylistProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.categoryParamsProvider = categoryParamsProvider;
    this.resourcesProvider = resourcesProvider;
    this.videoCategoryDaoProvider = videoCategoryDaoProvider;
    this.zinVolumeDaoProvider = zinVolumeDaoProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.controlsPresenterProvider = controlsPresenterProvider;
    this.videoPlaylistProvider = videoPlaylistProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public VideoCategoryNestedPresenter get() {
    // This order differs from the music presenter factory, where resources comes seventh and not
    // second, so each factory must follow its own presenter's constructor. All eight parameter
    // types are distinct, so a swapped pair fails to compile instead of passing the wrong value.
    return new VideoCategoryNestedPresenter(
        categoryParamsProvider.get(), 
        resourcesProvider.get(), 
        videoCategoryDaoProvider.get(), 
        zinVolumeDaoProvider.get(), 
        favoritesDaoProvider.get(), 
        controlsPresenterProvider.get(), 
        videoPlaylistProvider.get(), 
        uiSchedulerProvider.get());
  }

  /**
   * This is the same as calling the constructor. No provider is checked or called here, so a null
   * provider surfaces only when get() runs.
   */
  public static VideoCategoryNestedPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<Resources> resourcesProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<VideoFavoritesDao> favoritesDaoProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<VideoPlaylistHolder> videoPlaylistProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VideoCategoryNestedPresenter_Factory(
        categoryParamsProvider, 
        resourcesProvider, 
        videoCategoryDaoProvider, 
        zinVolumeDaoProvider, 
        favoritesDaoProvider, 
        controlsPresenterProvider, 
        videoPlaylistProvider, 
        uiSchedulerProvider);
  }

  /**
   * This method bypasses providers. The caller must pass values that are already resolved, in
   * constructor order.
   */
  public static VideoCategoryNestedPresenter newInstance(
      CategoryParams categoryParams,
      Resources resources,
      VideoCategoryDao videoCategoryDao,
      VolumesDao zinVolumeDao,
      VideoFavoritesDao favoritesDao,
      SimpleMediaController controlsPresenter,
      VideoPlaylistHolder videoPlaylist,
      Scheduler uiScheduler) {
    return new VideoCategoryNestedPresenter(
        categoryParams, 
        resources, 
        videoCategoryDao, 
        zinVolumeDao, 
        favoritesDao, 
        controlsPresenter, 
        videoPlaylist, 
        uiScheduler);
  }
}
