/*
 * Supplies a FeaturedScreen by calling provideFeatureScreen on the PlaylistsFragment.Module held
 * since construction. get asks the module again on every call, with no caching.
 */
package com.qualarel.zumba.view.playlist.list;

import com.qualarel.zumba.carousel.FeaturedScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistsFragment_Module_ProvideFeatureScreenFactory 
    implements Factory<FeaturedScreen> {
  private final PlaylistsFragment.Module module;

  public PlaylistsFragment_Module_ProvideFeatureScreenFactory(PlaylistsFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeaturedScreen get() {
    return provideFeatureScreen(module);
  }

  public static PlaylistsFragment_Module_ProvideFeatureScreenFactory create(PlaylistsFragment.Module module) {
    return new PlaylistsFragment_Module_ProvideFeatureScreenFactory(module);
  }
  public static FeaturedScreen provideFeatureScreen(PlaylistsFragment.Module instance) {
    // A null result from the module throws a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.provideFeatureScreen(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
