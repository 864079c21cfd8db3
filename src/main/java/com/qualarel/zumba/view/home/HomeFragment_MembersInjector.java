/*
 * Fills the injectable fields of a HomeFragment from eight providers held since construction.
 * injectMembers asks each provider for one value per call and hands it to a static setter. It
 * starts with the base-fragment injector field, set through BaseFragment_MembersInjector, then
 * sets analytics, featured manager, network status manager, presenter, image loader, navigation
 * state and the UI scheduler. The static setters write straight into the fragment's fields, so
 * those fields must be visible from this package. The setters can also be called on their own with
 * values already in hand.
 */
package com.qualarel.zumba.view.home;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.carousel.FeaturedManager;
import app.image.ImageLoader;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Kept unresolved: get() is only called inside injectMembers, so nothing is obtained until a
   * fragment is actually injected.
   */
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<FeaturedManager> featuredManagerProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<rx.Scheduler> uiSchedulerProvider;

  /**
   * Stores the providers as given with no null checks, so a null provider fails only later, when
   * injectMembers calls get() on it.
   */
  public HomeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<rx.Scheduler> uiSchedulerProvider) {
    this.injectorProvider = injectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuredManagerProvider = featuredManagerProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.navControllerProvider = navControllerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returned as the MembersInjector interface
   * type.
   */
  public static MembersInjector<HomeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<FeaturedManager> featuredManagerProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<rx.Scheduler> uiSchedulerProvider) {
    return new HomeFragment_MembersInjector(
        injectorProvider,
        analyticsProvider,
        featuredManagerProvider,
        networkStatusManagerProvider,
        presenterProvider,
        imageLoaderProvider,
        navControllerProvider,
        uiSchedulerProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // Each provider's get() runs just before its setter, so every injection makes eight fresh
    // lookups. Whether those lookups yield new or shared objects depends on each provider's own
    // binding. The instance itself is not null-checked.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectFeaturedManager(instance, featuredManagerProvider.get());
    injectNetworkStatusManager(instance, networkStatusManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectNavController(instance, navControllerProvider.get());
    injectUiScheduler(instance, uiSchedulerProvider.get());
  }

  /**
   * Plain field write with no check, so passing null leaves the fragment's analytics field null.
   */
  public static void injectAnalytics(HomeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectFeaturedManager(
      HomeFragment instance, FeaturedManager featuredManager) {
    instance.featuredManager = featuredManager;
  }

  public static void injectNetworkStatusManager(
      HomeFragment instance, NetworkStatusManager networkStatusManager) {
    instance.networkStatusManager = networkStatusManager;
  }

  public static void injectPresenter(HomeFragment instance, HomePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(HomeFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNavController(HomeFragment instance, NavigationState navController) {
    instance.navController = navController;
  }

  public static void injectUiScheduler(HomeFragment instance, rx.Scheduler uiScheduler) {
    instance.uiScheduler = uiScheduler;
  }
}
