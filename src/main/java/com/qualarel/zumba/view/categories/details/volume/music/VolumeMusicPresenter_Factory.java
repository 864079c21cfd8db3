/*
 * Builds volume music presenters from eleven providers: category parameters, several music data
 * sources, an audio session, Android resources, a media controller, network status and an RxJava
 * Scheduler. The factory only stores the providers. get resolves every one of them at call time
 * and passes the results to the presenter constructor. create wraps providers in a factory, while
 * newInstance takes ready values and skips providers, so both paths end at the same constructor.
 */
package com.qualarel.zumba.view.categories.details.volume.music;

import android.content.res.Resources;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.LocalMusicBpmDao;
import com.qualarel.zumba.dao.MusicCategoryDao;
import com.qualarel.zumba.dao.TrendingMusicDao;
import com.qualarel.zumba.dao.VolumesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.categories.CategoryParams;
import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VolumeMusicPresenter_Factory
    implements Factory<VolumeMusicPresenter> {
  /**
   * Stored without calling get, so building the factory neither creates nor looks up any
   * dependency.
   */
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private final Provider<MusicFavoritesDao> favoritesDaoProvider;

  /**
   * Provides a VolumesDao. The field keeps the name zinVolumeDao that the presenter's parameter
   * uses.
   */
  private final Provider<VolumesDao> zinVolumeDaoProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SimpleMediaController> controlsPresenterProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<TrendingMusicDao> trendingMusicDaoProvider;

  /**
   * Supplies the RxJava Scheduler that is passed as the presenter's last constructor argument.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public VolumeMusicPresenter_Factory(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider,
      Provider<MusicFavoritesDao> favoritesDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Resources> resourcesProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<TrendingMusicDao> trendingMusicDaoProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.categoryParamsProvider = categoryParamsProvider;
    this.musicCategoryDaoProvider = musicCategoryDaoProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.zinVolumeDaoProvider = zinVolumeDaoProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.resourcesProvider = resourcesProvider;
    this.controlsPresenterProvider = controlsPresenterProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.trendingMusicDaoProvider = trendingMusicDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Each call pulls a value from all eleven providers, in the presenter's constructor parameter
   * order, and returns a new presenter. Two calls therefore give two presenters, even if some
   * providers return shared objects. If any provider throws, no presenter is built.
   */
  @Override
  public VolumeMusicPresenter get() {
    return new VolumeMusicPresenter(categoryParamsProvider.get(), musicCategoryDaoProvider.get(), favoritesDaoProvider.get(), zinVolumeDaoProvider.get(), audioSessionProvider.get(), resourcesProvider.get(), controlsPresenterProvider.get(), localMusicBpmDaoProvider.get(), networkStatusManagerProvider.get(), trendingMusicDaoProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It takes the providers in the same order that the
   * constructor and get use.
   */
  public static VolumeMusicPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider,
      Provider<MusicFavoritesDao> favoritesDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Resources> resourcesProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<TrendingMusicDao> trendingMusicDaoProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new VolumeMusicPresenter_Factory(categoryParamsProvider, musicCategoryDaoProvider, favoritesDaoProvider, zinVolumeDaoProvider, audioSessionProvider, resourcesProvider, controlsPresenterProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, trendingMusicDaoProvider, uiSchedulerProvider);
  }

  /**
   * Bypasses the providers: callers that already hold the eleven values get a presenter built
   * directly from them, with no provider lookup.
   */
  public static VolumeMusicPresenter newInstance(CategoryParams categoryParams,
      MusicCategoryDao musicCategoryDao, MusicFavoritesDao favoritesDao,
      VolumesDao zinVolumeDao, AudioSession audioSession, Resources resources,
      SimpleMediaController controlsPresenter, LocalMusicBpmDao localMusicBpmDao,
      NetworkStatusManager networkStatusManager, TrendingMusicDao trendingMusicDao,
      Scheduler uiScheduler) {
    return new VolumeMusicPresenter(categoryParams, musicCategoryDao, favoritesDao, zinVolumeDao, audioSession, resources, controlsPresenter, localMusicBpmDao, networkStatusManager, trendingMusicDao, uiScheduler);
  }
}
