/*
 * Supplies a Long binding computed by PlaylistDetailsFragment.Module.playlistId from a fragment
 * taken from the provider each time get is called.
 */
package com.qualarel.zumba.view.playlist.details;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistDetailsFragment_Module_PlaylistIdFactory implements Factory<Long> {
  private final PlaylistDetailsFragment.Module module;

  private final Provider<PlaylistDetailsFragment> fragmentProvider;

  public PlaylistDetailsFragment_Module_PlaylistIdFactory(
      PlaylistDetailsFragment.Module module, Provider<PlaylistDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Long get() {
    // The primitive long from the helper is autoboxed to Long here, so get never yields null even
    // though the binding type is a boxed Long.
    return playlistId(module, fragmentProvider.get());
  }

  public static PlaylistDetailsFragment_Module_PlaylistIdFactory create(
      PlaylistDetailsFragment.Module module, Provider<PlaylistDetailsFragment> fragmentProvider) {
    return new PlaylistDetailsFragment_Module_PlaylistIdFactory(module, fragmentProvider);
  }

  /** Proxies {@link PlaylistDetailsFragment.Module#playlistId(PlaylistDetailsFragment)}. */
  public static long playlistId(
      PlaylistDetailsFragment.Module instance, PlaylistDetailsFragment fragment) {
    // Static so the module method can be called without building a factory.
    return instance.playlistId(fragment);
  }
}
