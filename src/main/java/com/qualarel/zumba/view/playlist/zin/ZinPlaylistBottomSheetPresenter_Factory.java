/*
 * Creates a ZinPlaylistBottomSheetPresenter from providers of the click stream, the playlist info
 * and the playlists DAO, and calls each provider only when get runs. newInstance builds the same
 * presenter from values already obtained.
 */
package com.qualarel.zumba.view.playlist.zin;

import com.qualarel.zumba.api.model.BasicPlaylistInfo;
import com.qualarel.zumba.dao.PlaylistsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class ZinPlaylistBottomSheetPresenter_Factory implements Factory<ZinPlaylistBottomSheetPresenter> {
  /**
   * Holds the raw click stream; the presenter applies share itself, so the value from this
   * provider need not be shared already.
   */
  private final Provider<Observable<Void>> clickObservableProvider;

  private final Provider<BasicPlaylistInfo> playlistProvider;

  private final Provider<PlaylistsDao> playlistsDaoProvider;

  public ZinPlaylistBottomSheetPresenter_Factory(
      Provider<Observable<Void>> clickObservableProvider,
      Provider<BasicPlaylistInfo> playlistProvider,
      Provider<PlaylistsDao> playlistsDaoProvider) {
    this.clickObservableProvider = clickObservableProvider;
    this.playlistProvider = playlistProvider;
    this.playlistsDaoProvider = playlistsDaoProvider;
  }

  /**
   * Every call builds a new presenter with its own replay chain. If two presenters from one
   * factory are both subscribed, each one issues its own clone request for the same click.
   */
  @Override
  public ZinPlaylistBottomSheetPresenter get() {
    ZinPlaylistBottomSheetPresenter instance =
        new ZinPlaylistBottomSheetPresenter(
            clickObservableProvider.get(), playlistProvider.get(), playlistsDaoProvider.get());
    return instance;
  }

  public static ZinPlaylistBottomSheetPresenter_Factory create(
      Provider<Observable<Void>> clickObservableProvider,
      Provider<BasicPlaylistInfo> playlistProvider,
      Provider<PlaylistsDao> playlistsDaoProvider) {
    return new ZinPlaylistBottomSheetPresenter_Factory(
        clickObservableProvider, playlistProvider, playlistsDaoProvider);
  }

  public static ZinPlaylistBottomSheetPresenter newInstance(
      Observable<Void> clickObservable,
      BasicPlaylistInfo playlist,
      PlaylistsDao playlistsDao) {
    return new ZinPlaylistBottomSheetPresenter(clickObservable, playlist, playlistsDao);
  }
}
