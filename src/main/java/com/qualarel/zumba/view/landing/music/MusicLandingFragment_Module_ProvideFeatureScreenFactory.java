/*
 * Supplies a FeaturedScreen for the music landing screen by calling MusicLandingFragment.Module's
 * provideFeatureScreen on every get(), with no caching in between.
 */
package com.qualarel.zumba.view.landing.music;

import com.qualarel.zumba.carousel.FeaturedScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicLandingFragment_Module_ProvideFeatureScreenFactory
    implements Factory<FeaturedScreen> {
  private final MusicLandingFragment.Module module;

  public MusicLandingFragment_Module_ProvideFeatureScreenFactory(
      MusicLandingFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeaturedScreen get() {
    return provideFeatureScreen(module);
  }

  public static MusicLandingFragment_Module_ProvideFeatureScreenFactory create(
      MusicLandingFragment.Module module) {
    return new MusicLandingFragment_Module_ProvideFeatureScreenFactory(module);
  }

  /**
   * checkNotNull turns a null from the module into a NullPointerException with this message, so
   * callers of get() never receive null.
   */
  public static FeaturedScreen provideFeatureScreen(MusicLandingFragment.Module module) {
    return Preconditions.checkNotNull(
        module.provideFeatureScreen(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
