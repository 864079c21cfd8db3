/*
 * Builds SongBottomSheetPresenter instances for Dagger from a DAO provider and a MusicItem
 * provider.
 */
package com.qualarel.zumba.view.music.bottomsheet;

import com.qualarel.zumba.dao.music.MusicFavoritesDao;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SongBottomSheetPresenter_Factory implements Factory<SongBottomSheetPresenter> {
  private final Provider<MusicFavoritesDao> favoritesDaoProvider;

  private final Provider<MusicItem> musicItemProvider;

  public SongBottomSheetPresenter_Factory(Provider<MusicFavoritesDao> favoritesDaoProvider,
      Provider<MusicItem> musicItemProvider) {
    this.favoritesDaoProvider = favoritesDaoProvider;
    this.musicItemProvider = musicItemProvider;
  }

  @Override
  public SongBottomSheetPresenter get() {
    // Every get() constructs a new presenter with fresh values from both providers, and each
    // presenter starts its own request pipeline in its constructor.
    return new SongBottomSheetPresenter(favoritesDaoProvider.get(), musicItemProvider.get());
  }

  public static SongBottomSheetPresenter_Factory create(
      Provider<MusicFavoritesDao> favoritesDaoProvider, Provider<MusicItem> musicItemProvider) {
    return new SongBottomSheetPresenter_Factory(favoritesDaoProvider, musicItemProvider);
  }

  /**
   * Builds a presenter from values already in hand, skipping the providers.
   */
  public static SongBottomSheetPresenter newInstance(
      MusicFavoritesDao favoritesDao, MusicItem musicItem) {
    return new SongBottomSheetPresenter(favoritesDao, musicItem);
  }
}
