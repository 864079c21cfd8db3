/*
 * Supplies an EditPlaylistPresenter by delegating to the editPlaylistPresenter method of
 * EditPlaylistDialog.Module. The five arguments come from providers for the DAO, playlist id,
 * create flag, update flag and music item. get reads them in that order and unboxes the id and
 * both flags to primitives. It then passes everything through the static helper, which rejects a
 * null result.
 */
package com.qualarel.zumba.view.playlist.edit;

import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.shared.interfaces.MusicItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EditPlaylistDialog_Module_EditPlaylistPresenterFactory
    implements Factory<EditPlaylistPresenter> {
  private final EditPlaylistDialog.Module module;

  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<Long> playlistIdProvider;

  private final Provider<Boolean> createPlaylistProvider;

  private final Provider<Boolean> updatePlaylistProvider;

  private final Provider<MusicItem> musicToAddProvider;

  public EditPlaylistDialog_Module_EditPlaylistPresenterFactory(
      EditPlaylistDialog.Module module,
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider,
      Provider<Boolean> createPlaylistProvider,
      Provider<Boolean> updatePlaylistProvider,
      Provider<MusicItem> musicToAddProvider) {
    this.module = module;
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.createPlaylistProvider = createPlaylistProvider;
    this.updatePlaylistProvider = updatePlaylistProvider;
    this.musicToAddProvider = musicToAddProvider;
  }

  @Override
  public EditPlaylistPresenter get() {
    // The id and both flags are unboxed at this point, so a provider yielding null for any of them
    // throws NullPointerException before the module is called. The music item is passed through as
    // is and may be null.
    return editPlaylistPresenter(module, playlistDaoProvider.get(), playlistIdProvider.get(), createPlaylistProvider.get(), updatePlaylistProvider.get(), musicToAddProvider.get());
  }

  public static EditPlaylistDialog_Module_EditPlaylistPresenterFactory create(
      EditPlaylistDialog.Module module,
      Provider<PlaylistsDao> playlistDaoProvider,
      Provider<Long> playlistIdProvider,
      Provider<Boolean> createPlaylistProvider,
      Provider<Boolean> updatePlaylistProvider,
      Provider<MusicItem> musicToAddProvider) {
    return new EditPlaylistDialog_Module_EditPlaylistPresenterFactory(module, playlistDaoProvider, playlistIdProvider, createPlaylistProvider, updatePlaylistProvider, musicToAddProvider);
  }

  public static EditPlaylistPresenter editPlaylistPresenter(
      EditPlaylistDialog.Module instance,
      PlaylistsDao playlistDao,
      long playlistId,
      boolean createPlaylist,
      boolean updatePlaylist,
      MusicItem musicToAdd) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // every caller of get receives a non-null presenter.
    return Preconditions.checkNotNull(instance.editPlaylistPresenter(playlistDao, playlistId, createPlaylist, updatePlaylist, musicToAdd), "Cannot return null from a non-@Nullable @Provides method");
  }
}
