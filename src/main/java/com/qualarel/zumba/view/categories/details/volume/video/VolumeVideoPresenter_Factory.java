/*
 * Builds volume video presenters from eight providers: category parameters, Android resources, a
 * video category source, a volumes source, video favorites, a media controller, a video playlist
 * holder and an RxJava Scheduler. Providers are stored when the factory is made and resolved only
 * inside get, which returns a new presenter each time. newInstance takes ready values instead and
 * calls the same constructor.
 */
package com.qualarel.zumba.view.categories.details.volume.video;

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

public final class VolumeVideoPresenter_Factory
    implements Factory<VolumeVideoPresenter> {
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<VideoCategoryDao> videoCategoryDaoProvider;

  private final Provider<VolumesDao> zinVolumeDaoProvider;

  private final Provider<VideoFavoritesDao> favoritesDaoProvider;

  private final Provider<SimpleMediaController> controlsPresenterProvider;

  /**
   * The field name differs from its type. It supplies a VideoPlaylistHolder, passed as the
   * presenter's seventh argument.
   */
  private final Provider<VideoPlaylistHolder> videoPlaylistProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public VolumeVideoPresenter_Factory(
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

  /**
   * Every call asks all eight providers for a value in constructor parameter order, then
   * constructs a new presenter. A provider that throws stops the call before construction. The
   * argument order must follow this presenter's own constructor, which puts resources second,
   * unlike the music presenter's factory.
   */
  @Override
  public VolumeVideoPresenter get() {
    return new VolumeVideoPresenter(categoryParamsProvider.get(), resourcesProvider.get(), videoCategoryDaoProvider.get(), zinVolumeDaoProvider.get(), favoritesDaoProvider.get(), controlsPresenterProvider.get(), videoPlaylistProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Returns a factory over the given providers without calling any of them.
   */
  public static VolumeVideoPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<Resources> resourcesProvider,
      Provider<VideoCategoryDao> videoCategoryDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<VideoFavoritesDao> favoritesDaoProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<VideoPlaylistHolder> videoPlaylistProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VolumeVideoPresenter_Factory(categoryParamsProvider, resourcesProvider, videoCategoryDaoProvider, zinVolumeDaoProvider, favoritesDaoProvider, controlsPresenterProvider, videoPlaylistProvider, uiSchedulerProvider);
  }

  /**
   * Skips provider lookup and passes the eight values straight to the presenter's constructor, in
   * the same order that get uses.
   */
  public static VolumeVideoPresenter newInstance(CategoryParams categoryParams,
      Resources resources, VideoCategoryDao videoCategoryDao, VolumesDao zinVolumeDao,
      VideoFavoritesDao favoritesDao, SimpleMediaController controlsPresenter,
      VideoPlaylistHolder videoPlaylist, Scheduler uiScheduler) {
    return new VolumeVideoPresenter(categoryParams, resources, videoCategoryDao, zinVolumeDao, favoritesDao, controlsPresenter, videoPlaylist, uiScheduler);
  }
}
