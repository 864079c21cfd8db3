/*
 * Supplies a Boolean binding computed by PlaylistDetailsFragment.Module.isUserPlaylist for a
 * fragment taken from the provider, with no caching between calls.
 */
package com.qualarel.zumba.view.playlist.details;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistDetailsFragment_Module_IsUserPlaylistFactory
    implements Factory<Boolean> {
  private final PlaylistDetailsFragment.Module module;

  private final Provider<PlaylistDetailsFragment> fragmentProvider;

  public PlaylistDetailsFragment_Module_IsUserPlaylistFactory(
      PlaylistDetailsFragment.Module module, Provider<PlaylistDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Boolean get() {
    // The static helper returns a primitive boolean, which is autoboxed here to satisfy
    // Factory<Boolean>; the value is recomputed on every get.
    return isUserPlaylist(module, fragmentProvider.get());
  }

  public static PlaylistDetailsFragment_Module_IsUserPlaylistFactory create(
      PlaylistDetailsFragment.Module module,
      Provider<PlaylistDetailsFragment> fragmentProvider) {
    return new PlaylistDetailsFragment_Module_IsUserPlaylistFactory(module, fragmentProvider);
  }

  /**
   * Proxies {@link PlaylistDetailsFragment.Module#isUserPlaylist(PlaylistDetailsFragment)}.
   */
  public static boolean isUserPlaylist(
      PlaylistDetailsFragment.Module instance, PlaylistDetailsFragment fragment) {
    // Returns the primitive type, unlike get, so a caller outside the factory receives an unboxed
    // boolean.
    return instance.isUserPlaylist(fragment);
  }
}
