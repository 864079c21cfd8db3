/*
 * Supplies a FeaturedScreen by calling HomeFragment.Module's provideFeatureScreen on every get(),
 * with no caching, and rejects a null result.
 */
package com.qualarel.zumba.view.home;

import com.qualarel.zumba.carousel.FeaturedScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFragment_Module_ProvideFeatureScreenFactory
    implements Factory<FeaturedScreen> {
  private final HomeFragment.Module module;

  public HomeFragment_Module_ProvideFeatureScreenFactory(HomeFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeaturedScreen get() {
    return provideFeatureScreen(module);
  }

  public static HomeFragment_Module_ProvideFeatureScreenFactory create(HomeFragment.Module module) {
    return new HomeFragment_Module_ProvideFeatureScreenFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
   * returns null; otherwise it returns the module's value unchanged.
   */
  public static FeaturedScreen provideFeatureScreen(HomeFragment.Module module) {
    return Preconditions.checkNotNull(
        module.provideFeatureScreen(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
