/*
 * Injects a VideoLandingFragment in layers. The injector field is set through BaseFragment's
 * setter. The featured manager, image loader, analytics and navigation state are set through
 * BaseLandingFragment's setters. Only the presenter field is set by this class. Providers are kept
 * from construction, and each is read once per injectMembers call.
 */
package com.qualarel.zumba.view.landing.video;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.carousel.FeaturedManager;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.landing.base.BaseLandingFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideoLandingFragment_MembersInjector implements MembersInjector<VideoLandingFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FeaturedManager> featuredManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Provides a NavigationState, but it is stored and passed under the nav controller name to match
   * BaseLandingFragment's injectNavController setter.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<VideoLandingPresenter> presenterProvider;

  public VideoLandingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<VideoLandingPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.featuredManagerProvider = featuredManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same as the constructor, but the result is typed as MembersInjector.
   */
  public static MembersInjector<VideoLandingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<VideoLandingPresenter> presenterProvider) {
    return new VideoLandingFragment_MembersInjector(injectorProvider, featuredManagerProvider, imageLoaderProvider, analyticsProvider, navControllerProvider, presenterProvider);
  }

  /**
   * Base-class fields are written before the presenter, so every inherited field already holds its
   * value when presenter is assigned. If one provider throws, the fields after it stay unset.
   */
  @Override
  public void injectMembers(VideoLandingFragment instance) {
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    BaseLandingFragment_MembersInjector.injectFeaturedManager(instance, featuredManagerProvider.get());
    BaseLandingFragment_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseLandingFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseLandingFragment_MembersInjector.injectNavController(instance, navControllerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-visible presenter field directly, and a null argument is stored unchanged.
   */
  public static void injectPresenter(VideoLandingFragment instance,
      VideoLandingPresenter presenter) {
    instance.presenter = presenter;
  }
}
