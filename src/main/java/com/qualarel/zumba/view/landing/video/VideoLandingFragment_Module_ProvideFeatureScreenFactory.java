/*
 * Supplies the FeaturedScreen by calling provideFeatureScreen on a VideoLandingFragment.Module
 * held since construction. get() and the static helper share that single path.
 */
package com.qualarel.zumba.view.landing.video;

import com.qualarel.zumba.carousel.FeaturedScreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoLandingFragment_Module_ProvideFeatureScreenFactory implements Factory<FeaturedScreen> {
  private final VideoLandingFragment.Module module;

  public VideoLandingFragment_Module_ProvideFeatureScreenFactory(VideoLandingFragment.Module module) {
    this.module = module;
  }

  @Override
  public FeaturedScreen get() {
    return provideFeatureScreen(module);
  }

  public static VideoLandingFragment_Module_ProvideFeatureScreenFactory create(
      VideoLandingFragment.Module module) {
    return new VideoLandingFragment_Module_ProvideFeatureScreenFactory(module);
  }

  public static FeaturedScreen provideFeatureScreen(VideoLandingFragment.Module instance) {
    // If the module returns null, this throws a NullPointerException with the given message
    // instead of letting null reach a consumer.
    return Preconditions.checkNotNull(instance.provideFeatureScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
