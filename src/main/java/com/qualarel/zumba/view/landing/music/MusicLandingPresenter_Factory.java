/*
 * Builds a MusicLandingPresenter from two favorites DAOs, a categories DAO, video and music DAOs,
 * a UI scheduler and a CacheProvider. The seven providers are stored at construction and only
 * resolved when get() runs, and each call produces its own presenter. newInstance offers the same
 * construction for callers that already hold the seven values. The provider fields, create, get
 * and newInstance all list the dependencies in the presenter constructor's order.
 */
package com.qualarel.zumba.view.landing.music;

import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.dao.CategoriesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicLandingPresenter_Factory implements Factory<MusicLandingPresenter> {
  private final Provider<VideoFavoritesDao> videoFavoriteDaoProvider;

  private final Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  private final Provider<AllVideosDao> videoDaoProvider;

  private final Provider<ZinMusicDao> musicDaoProvider;

  private final Provider<rx.Scheduler> uiSchedulerProvider;

  /**
   * Named cacheProvider but holds a Provider of CacheProvider; calling get() on it yields the
   * CacheProvider passed to the presenter.
   */
  private final Provider<CacheProvider> cacheProvider;

  public MusicLandingPresenter_Factory(
      Provider<VideoFavoritesDao> videoFavoriteDaoProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<AllVideosDao> videoDaoProvider,
      Provider<ZinMusicDao> musicDaoProvider,
      Provider<rx.Scheduler> uiSchedulerProvider,
      Provider<CacheProvider> cacheProvider) {
    this.videoFavoriteDaoProvider = videoFavoriteDaoProvider;
    this.musicFavoritesDaoProvider = musicFavoritesDaoProvider;
    this.categoriesDaoProvider = categoriesDaoProvider;
    this.videoDaoProvider = videoDaoProvider;
    this.musicDaoProvider = musicDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public MusicLandingPresenter get() {
    // The seven get() calls run left to right, video favorites first and the cache last. A
    // provider that throws therefore stops construction before the later providers are asked.
    return new MusicLandingPresenter(
        videoFavoriteDaoProvider.get(),
        musicFavoritesDaoProvider.get(),
        categoriesDaoProvider.get(),
        videoDaoProvider.get(),
        musicDaoProvider.get(),
        uiSchedulerProvider.get(),
        cacheProvider.get());
  }

  /**
   * Equivalent to the constructor, exposed statically for callers that build the factory.
   */
  public static MusicLandingPresenter_Factory create(
      Provider<VideoFavoritesDao> videoFavoriteDaoProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<AllVideosDao> videoDaoProvider,
      Provider<ZinMusicDao> musicDaoProvider,
      Provider<rx.Scheduler> uiSchedulerProvider,
      Provider<CacheProvider> cacheProvider) {
    return new MusicLandingPresenter_Factory(
        videoFavoriteDaoProvider,
        musicFavoritesDaoProvider,
        categoriesDaoProvider,
        videoDaoProvider,
        musicDaoProvider,
        uiSchedulerProvider,
        cacheProvider);
  }

  /**
   * Skips the providers entirely: the arguments go to the constructor unchanged, with no null
   * checks here.
   */
  public static MusicLandingPresenter newInstance(
      VideoFavoritesDao videoFavoriteDao,
      MusicFavoritesDao musicFavoritesDao,
      CategoriesDao categoriesDao,
      AllVideosDao videoDao,
      ZinMusicDao musicDao,
      rx.Scheduler uiScheduler,
      CacheProvider cacheProvider) {
    return new MusicLandingPresenter(
        videoFavoriteDao,
        musicFavoritesDao,
        categoriesDao,
        videoDao,
        musicDao,
        uiScheduler,
        cacheProvider);
  }
}
