/*
 * Fills the shared fields of any BaseLandingFragment, whatever its type argument T: the
 * base-fragment injector, featured manager, image loader, analytics and navigation state.
 * injectMembers pulls one value from each provider per call and passes it to a static setter, the
 * first through BaseFragment_MembersInjector. The static setters are public so that injectors for
 * subclasses, such as the music landing fragment's, can reuse them for the inherited fields
 * instead of writing those fields themselves.
 */
package com.qualarel.zumba.view.landing.base;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.carousel.FeaturedManager;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * T only carries through to the fragment type; no step here reads or depends on it.
 */
public final class BaseLandingFragment_MembersInjector<T>
    implements MembersInjector<BaseLandingFragment<T>> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FeaturedManager> featuredManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationState> navControllerProvider;

  public BaseLandingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.featuredManagerProvider = featuredManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
  }

  /**
   * Generic so the caller fixes T at creation; the returned injector only accepts fragments of
   * that same BaseLandingFragment<T>.
   */
  public static <T> MembersInjector<BaseLandingFragment<T>> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    return new BaseLandingFragment_MembersInjector<T>(
        injectorProvider,
        featuredManagerProvider,
        imageLoaderProvider,
        analyticsProvider,
        navControllerProvider);
  }

  @Override
  public void injectMembers(BaseLandingFragment<T> instance) {
    // Unlike the home fragment's injector, this one sets analytics after the image loader. Each
    // setter writes a different field, so no write overwrites another.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectFeaturedManager(instance, featuredManagerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  public static <T> void injectFeaturedManager(
      BaseLandingFragment<T> instance, FeaturedManager featuredManager) {
    instance.featuredManager = featuredManager;
  }

  public static <T> void injectImageLoader(
      BaseLandingFragment<T> instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static <T> void injectAnalytics(BaseLandingFragment<T> instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static <T> void injectNavController(
      BaseLandingFragment<T> instance, NavigationState navController) {
    instance.navController = navController;
  }
}
