/*
 * Fills a PlaylistsFragment's dependencies from six providers. injectMembers calls each provider's
 * get once per call and assigns the results in a fixed order: first the base fragment's injector
 * through BaseFragment_MembersInjector, then presenter, analytics, image loader, featured manager
 * and navigation state. The static inject methods write the fragment's fields directly, so those
 * fields must be visible from this package. They can also be called one at a time to set a single
 * field without the providers.
 */
package com.qualarel.zumba.view.playlist.list;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.carousel.FeaturedManager;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class PlaylistsFragment_MembersInjector implements MembersInjector<PlaylistsFragment> {
  /**
   * Feeds the base fragment's injector field, not a field of PlaylistsFragment itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<PlaylistsPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FeaturedManager> featuredManagerProvider;

  /**
   * Supplies a NavigationState, which injectNavController stores in the fragment's navController
   * field.
   */
  private final Provider<NavigationState> navControllerProvider;

  public PlaylistsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<PlaylistsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.featuredManagerProvider = featuredManagerProvider;
    this.navControllerProvider = navControllerProvider;
  }

  /**
   * Takes the same providers in the same order as the constructor.
   */
  public static MembersInjector<PlaylistsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<PlaylistsPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<NavigationState> navControllerProvider) {
    return new PlaylistsFragment_MembersInjector(
        injectorProvider,
        presenterProvider,
        analyticsProvider,
        imageLoaderProvider,
        featuredManagerProvider,
        navControllerProvider);
  }

  /**
   * Whether each get returns a new object or a shared one depends on how that binding is scoped,
   * not on this class.
   */
  @Override
  public void injectMembers(PlaylistsFragment instance) {
    // The base class's field is set before any of this class's own fields.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFeaturedManager(instance, featuredManagerProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectPresenter(
      PlaylistsFragment instance, PlaylistsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(
      PlaylistsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(
      PlaylistsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectFeaturedManager(
      PlaylistsFragment instance, FeaturedManager featuredManager) {
    instance.featuredManager = featuredManager;
  }

  public static void injectNavController(
      PlaylistsFragment instance, NavigationState navController) {
    instance.navController = navController;
  }
}
