/*
 * Supplies a PlaylistAction by passing the fragment from fragmentProvider to the static
 * AddSongsFragment.Module.playlistAction method.
 */
package com.qualarel.zumba.view.addsongs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSongsFragment_Module_PlaylistActionFactory implements Factory<PlaylistAction> {
  private final Provider<AddSongsFragment> fragmentProvider;

  public AddSongsFragment_Module_PlaylistActionFactory(
      Provider<AddSongsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlaylistAction get() {
    // Each get calls the module method again; nothing is cached here.
    return playlistAction(fragmentProvider.get());
  }

  public static AddSongsFragment_Module_PlaylistActionFactory create(
      Provider<AddSongsFragment> fragmentProvider) {
    return new AddSongsFragment_Module_PlaylistActionFactory(fragmentProvider);
  }

  public static PlaylistAction playlistAction(AddSongsFragment fragment) {
    // A null result throws a NullPointerException with the message shown.
    return Preconditions.checkNotNull(AddSongsFragment.Module.playlistAction(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
