/*
 * Dagger factory that builds a TrendingMusicPresenter from eleven providers: category parameters,
 * several DAOs, the audio session, resources, a SimpleMediaController, network status and a UI
 * scheduler. The constructor and create only store the providers. get pulls one value from each
 * provider and hands them to newInstance, which calls the presenter's constructor, so every get
 * call constructs a new presenter.
 */
package com.qualarel.zumba.view.trending;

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

public final class TrendingMusicPresenter_Factory implements Factory<TrendingMusicPresenter> {
  /**
   * The fields follow the presenter's constructor parameter order. All eleven types differ, so a
   * mismatch between them fails to compile instead of silently swapping arguments.
   */
  private final Provider<CategoryParams> categoryParamsProvider;
  private final Provider<MusicCategoryDao> musicCategoryDaoProvider;
  private final Provider<MusicFavoritesDao> favoritesDaoProvider;
  private final Provider<VolumesDao> zinVolumeDaoProvider;
  private final Provider<AudioSession> audioSessionProvider;
  private final Provider<Resources> resourcesProvider;
  /**
   * Supplies the SimpleMediaController passed as the presenter's seventh constructor argument.
   */
  private final Provider<SimpleMediaController> controlsPresenterProvider;
  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;
  private final Provider<NetworkStatusManager> networkStatusManagerProvider;
  private final Provider<TrendingMusicDao> trendingMusicDaoProvider;
  /**
   * The presenter receives this rx Scheduler as uiScheduler. Which thread it runs work on is
   * decided by the binding, not here.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public TrendingMusicPresenter_Factory(Provider<CategoryParams> categoryParamsProvider, Provider<MusicCategoryDao> musicCategoryDaoProvider, Provider<MusicFavoritesDao> favoritesDaoProvider, Provider<VolumesDao> zinVolumeDaoProvider, Provider<AudioSession> audioSessionProvider, Provider<Resources> resourcesProvider, Provider<SimpleMediaController> controlsPresenterProvider, Provider<LocalMusicBpmDao> localMusicBpmDaoProvider, Provider<NetworkStatusManager> networkStatusManagerProvider, Provider<TrendingMusicDao> trendingMusicDaoProvider, Provider<Scheduler> uiSchedulerProvider) {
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

  @Override
  public TrendingMusicPresenter get() {
    // Providers are queried left to right in parameter order. If one throws, the ones after it are
    // never called and no presenter is built.
    return newInstance(categoryParamsProvider.get(), musicCategoryDaoProvider.get(), favoritesDaoProvider.get(), zinVolumeDaoProvider.get(), audioSessionProvider.get(), resourcesProvider.get(), controlsPresenterProvider.get(), localMusicBpmDaoProvider.get(), networkStatusManagerProvider.get(), trendingMusicDaoProvider.get(), uiSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static TrendingMusicPresenter_Factory create(Provider<CategoryParams> categoryParamsProvider, Provider<MusicCategoryDao> musicCategoryDaoProvider, Provider<MusicFavoritesDao> favoritesDaoProvider, Provider<VolumesDao> zinVolumeDaoProvider, Provider<AudioSession> audioSessionProvider, Provider<Resources> resourcesProvider, Provider<SimpleMediaController> controlsPresenterProvider, Provider<LocalMusicBpmDao> localMusicBpmDaoProvider, Provider<NetworkStatusManager> networkStatusManagerProvider, Provider<TrendingMusicDao> trendingMusicDaoProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new TrendingMusicPresenter_Factory(categoryParamsProvider, musicCategoryDaoProvider, favoritesDaoProvider, zinVolumeDaoProvider, audioSessionProvider, resourcesProvider, controlsPresenterProvider, localMusicBpmDaoProvider, networkStatusManagerProvider, trendingMusicDaoProvider, uiSchedulerProvider);
  }

  /**
   * Builds the presenter from ready values without any providers, so it can be used wherever all
   * eleven dependencies are already at hand.
   */
  public static TrendingMusicPresenter newInstance(CategoryParams categoryParams, MusicCategoryDao musicCategoryDao, MusicFavoritesDao favoritesDao, VolumesDao zinVolumeDao, AudioSession audioSession, Resources resources, SimpleMediaController controlsPresenter, LocalMusicBpmDao localMusicBpmDao, NetworkStatusManager networkStatusManager, TrendingMusicDao trendingMusicDao, Scheduler uiScheduler) {
    return new TrendingMusicPresenter(categoryParams, musicCategoryDao, favoritesDao, zinVolumeDao, audioSession, resources, controlsPresenter, localMusicBpmDao, networkStatusManager, trendingMusicDao, uiScheduler);
  }
}
