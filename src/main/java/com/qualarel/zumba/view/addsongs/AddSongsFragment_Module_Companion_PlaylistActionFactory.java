/*
 * Supplies a PlaylistAction built from the AddSongsFragment. get fetches the fragment from its
 * provider and passes it, with the held companion module, to the static playlistAction helper.
 */
package com.qualarel.zumba.view.addsongs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSongsFragment_Module_Companion_PlaylistActionFactory implements Factory<PlaylistAction> {
  private final AddSongsFragment.Module.Companion module;

  private final Provider<AddSongsFragment> fragmentProvider;

  public AddSongsFragment_Module_Companion_PlaylistActionFactory(
      AddSongsFragment.Module.Companion module, Provider<AddSongsFragment> fragmentProvider) {
    this.module = module;
    // The fragment stays behind a provider and is resolved only when get runs.
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PlaylistAction get() {
    return playlistAction(module, fragmentProvider.get());
  }

  public static AddSongsFragment_Module_Companion_PlaylistActionFactory create(
      AddSongsFragment.Module.Companion module, Provider<AddSongsFragment> fragmentProvider) {
    return new AddSongsFragment_Module_Companion_PlaylistActionFactory(module, fragmentProvider);
  }

  public static PlaylistAction playlistAction(AddSongsFragment.Module.Companion instance,
      AddSongsFragment fragment) {
    // The module's playlistAction result must not be null; checkNotNull throws a
    // NullPointerException with this message if it is.
    return Preconditions.checkNotNull(instance.playlistAction(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
