/*
 * Supplies the playlist item for the add-break dialog by asking the dialog's module, given the
 * current dialog instance. Unlike the playlist id, the result is checked, so the presenter always
 * receives a non-null item.
 */
package com.qualarel.zumba.view.playlist.addbreak;

import com.qualarel.zumba.audio.model.PlaylistItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddBreakDialog_Module_ProvidePlaylistSongsFactory implements Factory<PlaylistItem> {
  private final AddBreakDialog.Module module;

  private final Provider<AddBreakDialog> fragmentProvider;

  public AddBreakDialog_Module_ProvidePlaylistSongsFactory(
      AddBreakDialog.Module module, Provider<AddBreakDialog> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlaylistItem get() {
    // The dialog is resolved again on every get.
    return providePlaylistSongs(module, fragmentProvider.get());
  }

  public static AddBreakDialog_Module_ProvidePlaylistSongsFactory create(
      AddBreakDialog.Module module, Provider<AddBreakDialog> fragmentProvider) {
    return new AddBreakDialog_Module_ProvidePlaylistSongsFactory(module, fragmentProvider);
  }

  public static PlaylistItem providePlaylistSongs(
      AddBreakDialog.Module instance, AddBreakDialog fragment) {
    // A null from the module throws a NullPointerException carrying this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        instance.providePlaylistSongs(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
