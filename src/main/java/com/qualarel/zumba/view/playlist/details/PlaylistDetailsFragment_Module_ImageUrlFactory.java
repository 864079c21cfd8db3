/*
 * Supplies the image URL binding as a Factory, reading it from PlaylistDetailsFragment.Module with
 * a fragment obtained from its provider.
 */
package com.qualarel.zumba.view.playlist.details;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class PlaylistDetailsFragment_Module_ImageUrlFactory implements Factory<String> {
  private final PlaylistDetailsFragment.Module module;

  private final Provider<PlaylistDetailsFragment> fragmentProvider;

  public PlaylistDetailsFragment_Module_ImageUrlFactory(
      PlaylistDetailsFragment.Module module, Provider<PlaylistDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public String get() {
    // Resolves the fragment again on each call and caches nothing, so every get re-runs the module
    // method; the result may be null, as the annotation marks.
    return imageUrl(module, fragmentProvider.get());
  }

  public static PlaylistDetailsFragment_Module_ImageUrlFactory create(
      PlaylistDetailsFragment.Module module, Provider<PlaylistDetailsFragment> fragmentProvider) {
    return new PlaylistDetailsFragment_Module_ImageUrlFactory(module, fragmentProvider);
  }

  /** Proxies {@link PlaylistDetailsFragment.Module#imageUrl(PlaylistDetailsFragment)}. */
  @Nullable
  public static String imageUrl(
      PlaylistDetailsFragment.Module instance, PlaylistDetailsFragment fragment) {
    // Static so the same module call can be made without a factory instance.
    return instance.imageUrl(fragment);
  }
}
