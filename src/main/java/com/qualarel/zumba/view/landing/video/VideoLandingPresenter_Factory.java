/*
 * Constructs VideoLandingPresenter from seven providers: two favorites DAOs, the categories,
 * all-videos and music DAOs, a UI scheduler and a cache provider. get() reads each provider once
 * and forwards the values through newInstance to the presenter constructor, so every call returns
 * a new presenter.
 */
package com.qualarel.zumba.view.landing.video;

import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.dao.CategoriesDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.dao.music.ZinMusicDao;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VideoLandingPresenter_Factory implements Factory<VideoLandingPresenter> {
  private final Provider<VideoFavoritesDao> videoFavoriteDaoProvider;

  private final Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private final Provider<CategoriesDao> categoriesDaoProvider;

  /**
   * The all-videos DAO is kept as videoDao and the Zin music DAO as musicDao. These are separate
   * from the favorites DAOs above, even though video and music appear in both names.
   */
  private final Provider<AllVideosDao> videoDaoProvider;

  private final Provider<ZinMusicDao> musicDaoProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Named cacheProvider, though it is itself a Provider of CacheProvider. Its get() yields the
   * CacheProvider handed to the presenter.
   */
  private final Provider<CacheProvider> cacheProvider;

  public VideoLandingPresenter_Factory(
      Provider<VideoFavoritesDao> videoFavoriteDaoProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<AllVideosDao> videoDaoProvider,
      Provider<ZinMusicDao> musicDaoProvider,
      Provider<Scheduler> uiSchedulerProvider,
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
  public VideoLandingPresenter get() {
    // Providers are read in constructor order. If one provider throws, the ones after it are not
    // read and no presenter is built.
    return newInstance(videoFavoriteDaoProvider.get(), musicFavoritesDaoProvider.get(), categoriesDaoProvider.get(), videoDaoProvider.get(), musicDaoProvider.get(), uiSchedulerProvider.get(), cacheProvider.get());
  }

  public static VideoLandingPresenter_Factory create(
      Provider<VideoFavoritesDao> videoFavoriteDaoProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<CategoriesDao> categoriesDaoProvider,
      Provider<AllVideosDao> videoDaoProvider,
      Provider<ZinMusicDao> musicDaoProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<CacheProvider> cacheProvider) {
    return new VideoLandingPresenter_Factory(videoFavoriteDaoProvider, musicFavoritesDaoProvider, categoriesDaoProvider, videoDaoProvider, musicDaoProvider, uiSchedulerProvider, cacheProvider);
  }

  /**
   * Parameter order mirrors the presenter constructor. All five DAO types differ, so misordering
   * them fails to compile, and the single Scheduler cannot be confused with another.
   */
  public static VideoLandingPresenter newInstance(VideoFavoritesDao videoFavoriteDao,
      MusicFavoritesDao musicFavoritesDao, CategoriesDao categoriesDao, AllVideosDao videoDao,
      ZinMusicDao musicDao, Scheduler uiScheduler, CacheProvider cacheProvider) {
    return new VideoLandingPresenter(videoFavoriteDao, musicFavoritesDao, categoriesDao, videoDao, musicDao, uiScheduler, cacheProvider);
  }
}
