/*
 * Builds MusicCategoryNestedPresenter objects for Dagger from eleven dependencies. These are
 * several music DAOs, an audio session, a media controller, Android resources, a network status
 * manager and an RxJava scheduler. The factory keeps one Provider per dependency. On each get() it
 * asks every provider for a value and passes the values to the presenter constructor in a fixed
 * order. create wraps the providers into a factory, and newInstance skips providers and takes the
 * values directly.
 */
package com.qualarel.zumba.view.categories.details.music;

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

/**
 * The factory holds no presenter of its own, so any sharing of one presenter across requests must
 * be arranged outside this class.
 */
public final class MusicCategoryNestedPresenter_Factory implements Factory<MusicCategoryNestedPresenter> {
  private final Provider<CategoryParams> categoryParamsProvider;

  private final Provider<MusicCategoryDao> musicCategoryDaoProvider;

  private final Provider<MusicFavoritesDao> favoritesDaoProvider;

  private final Provider<VolumesDao> zinVolumeDaoProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<SimpleMediaController> controlsPresenterProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<TrendingMusicDao> trendingMusicDaoProvider;

  /**
   * This is an RxJava 1 Scheduler (rx package), passed as the last constructor argument under the
   * name uiScheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * The constructor only stores the providers. No provider is called here, so no dependency is
   * created until get() runs.
   */
  public MusicCategoryNestedPresenter_Factory(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider,
      Provider<MusicFavoritesDao> favoritesDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<TrendingMusicDao> trendingMusicDaoProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.categoryParamsProvider = categoryParamsProvider;
    this.musicCategoryDaoProvider = musicCategoryDaoProvider;
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.zinVolumeDaoProvider = zinVolumeDaoProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.controlsPresenterProvider = controlsPresenterProvider;
    this.resourcesProvider = resourcesProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.trendingMusicDaoProvider = trendingMusicDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public MusicCategoryNestedPresenter get() {
    // Java evaluates these arguments left to right, so the providers are called in exactly this
    // order. A provider that throws stops construction before the presenter exists. All eleven
    // parameter types differ, so a misordered argument fails to compile rather than passing the
    // wrong object. Adding or reordering a dependency means changing this call, create and
    // newInstance together.
    return new MusicCategoryNestedPresenter(
        categoryParamsProvider.get(), 
        musicCategoryDaoProvider.get(), 
        favoritesDaoProvider.get(), 
        zinVolumeDaoProvider.get(), 
        audioSessionProvider.get(), 
        controlsPresenterProvider.get(), 
        resourcesProvider.get(), 
        localMusicBpmDaoProvider.get(), 
        networkStatusManagerProvider.get(), 
        trendingMusicDaoProvider.get(), 
        uiSchedulerProvider.get());
  }

  /**
   * This is a static entry point equivalent to the constructor. It does not check the providers,
   * so a null provider fails only when get() dereferences it.
   */
  public static MusicCategoryNestedPresenter_Factory create(
      Provider<CategoryParams> categoryParamsProvider,
      Provider<MusicCategoryDao> musicCategoryDaoProvider,
      Provider<MusicFavoritesDao> favoritesDaoProvider,
      Provider<VolumesDao> zinVolumeDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<SimpleMediaController> controlsPresenterProvider,
      Provider<Resources> resourcesProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<TrendingMusicDao> trendingMusicDaoProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new MusicCategoryNestedPresenter_Factory(
        categoryParamsProvider, 
        musicCategoryDaoProvider, 
        favoritesDaoProvider, 
        zinVolumeDaoProvider, 
        audioSessionProvider, 
        controlsPresenterProvider, 
        resourcesProvider, 
        localMusicBpmDaoProvider, 
        networkStatusManagerProvider, 
        trendingMusicDaoProvider, 
        uiSchedulerProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no providers involved. The
   * arguments pass through unchanged, in the same order get() uses.
   */
  public static MusicCategoryNestedPresenter newInstance(
      CategoryParams categoryParams,
      MusicCategoryDao musicCategoryDao,
      MusicFavoritesDao favoritesDao,
      VolumesDao zinVolumeDao,
      AudioSession audioSession,
      SimpleMediaController controlsPresenter,
      Resources resources,
      LocalMusicBpmDao localMusicBpmDao,
      NetworkStatusManager networkStatusManager,
      TrendingMusicDao trendingMusicDao,
      Scheduler uiScheduler) {
    return new MusicCategoryNestedPresenter(
        categoryParams, 
        musicCategoryDao, 
        favoritesDao, 
        zinVolumeDao, 
        audioSession, 
        controlsPresenter, 
        resources, 
        localMusicBpmDao, 
        networkStatusManager, 
        trendingMusicDao, 
        uiScheduler);
  }
}
