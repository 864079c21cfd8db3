/*
 * Builds VideoPlayerPresenter instances from six providers: a video DAO, a favorites DAO, a UI
 * Scheduler, the audio session, a Boolean cast flag and a playlist holder. get() calls each
 * provider once and passes the results straight to the constructor. Every call therefore yields a
 * new presenter with newly resolved arguments, unless the providers are scoped. newInstance skips
 * the providers for callers that already hold the values.
 */
package com.qualarel.zumba.view.video.player;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.video.AllVideosDao;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class VideoPlayerPresenter_Factory implements Factory<VideoPlayerPresenter> {
  private final Provider<AllVideosDao> videoDaoProvider;

  private final Provider<VideoFavoritesDao> videoFavoritesDaoProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<AudioSession> audioSessionProvider;

  /**
   * Boxed Boolean flag; newInstance passes the same constructor argument as a primitive boolean.
   */
  private final Provider<Boolean> castVideoProvider;

  private final Provider<VideoPlaylistHolder> videoPlaylistHolderProvider;

  public VideoPlayerPresenter_Factory(Provider<AllVideosDao> videoDaoProvider,
      Provider<VideoFavoritesDao> videoFavoritesDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Boolean> castVideoProvider,
      Provider<VideoPlaylistHolder> videoPlaylistHolderProvider) {
    this.videoDaoProvider = videoDaoProvider;
    this.videoFavoritesDaoProvider = videoFavoritesDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.castVideoProvider = castVideoProvider;
    this.videoPlaylistHolderProvider = videoPlaylistHolderProvider;
  }

  @Override
  public VideoPlayerPresenter get() {
    // Java evaluates arguments from left to right, so the providers are queried in parameter
    // order, from the video DAO to the playlist holder. A provider that throws stops construction
    // before any later provider is called.
    return new VideoPlayerPresenter(videoDaoProvider.get(), videoFavoritesDaoProvider.get(), uiSchedulerProvider.get(), audioSessionProvider.get(), castVideoProvider.get(), videoPlaylistHolderProvider.get());
  }

  public static VideoPlayerPresenter_Factory create(Provider<AllVideosDao> videoDaoProvider,
      Provider<VideoFavoritesDao> videoFavoritesDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AudioSession> audioSessionProvider, Provider<Boolean> castVideoProvider,
      Provider<VideoPlaylistHolder> videoPlaylistHolderProvider) {
    return new VideoPlayerPresenter_Factory(videoDaoProvider, videoFavoritesDaoProvider, uiSchedulerProvider, audioSessionProvider, castVideoProvider, videoPlaylistHolderProvider);
  }

  /**
   * Builds the presenter directly, with the same argument order as get(). The flag is a primitive
   * here, so a caller cannot pass null for it.
   */
  public static VideoPlayerPresenter newInstance(AllVideosDao videoDao,
      VideoFavoritesDao videoFavoritesDao, Scheduler uiScheduler, AudioSession audioSession,
      boolean castVideo, VideoPlaylistHolder videoPlaylistHolder) {
    return new VideoPlayerPresenter(videoDao, videoFavoritesDao, uiScheduler, audioSession, castVideo, videoPlaylistHolder);
  }
}
