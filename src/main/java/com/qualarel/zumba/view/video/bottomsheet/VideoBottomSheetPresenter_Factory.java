/*
 * Builds a VideoBottomSheetPresenter from a favourites DAO and a Video, each taken from its
 * provider when get() is called. newInstance holds the constructor call on its own, so a caller
 * that already has both values can build the presenter without providers.
 */
package com.qualarel.zumba.view.video.bottomsheet;

import com.meldetor.shared.api.model.Video;
import com.qualarel.zumba.dao.video.VideoFavoritesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoBottomSheetPresenter_Factory implements Factory<VideoBottomSheetPresenter> {
  private final Provider<VideoFavoritesDao> favoriteDaoProvider;

  private final Provider<Video> videoProvider;

  public VideoBottomSheetPresenter_Factory(Provider<VideoFavoritesDao> favoriteDaoProvider,
      Provider<Video> videoProvider) {
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.videoProvider = videoProvider;
  }

  /**
   * Every call builds a new presenter and reads both providers again, the favourites DAO first.
   */
  @Override
  public VideoBottomSheetPresenter get() {
    return newInstance(favoriteDaoProvider.get(), videoProvider.get());
  }

  public static VideoBottomSheetPresenter_Factory create(
      Provider<VideoFavoritesDao> favoriteDaoProvider, Provider<Video> videoProvider) {
    return new VideoBottomSheetPresenter_Factory(favoriteDaoProvider, videoProvider);
  }

  public static VideoBottomSheetPresenter newInstance(VideoFavoritesDao favoriteDao, Video video) {
    return new VideoBottomSheetPresenter(favoriteDao, video);
  }
}
