/*
 * Assigns a VolumeFragment's dependencies by reading one value from each of six providers and
 * writing it into the fragment's fields. injectMembers calls get() on every provider once per
 * call. It hands the first value to BaseFragment_MembersInjector for the inherited injector field
 * and the other five to this class's static setters. The setters write the fields directly, so
 * those fields on VolumeFragment must stay visible to this package. The static setters also let a
 * caller fill one field without building an injector.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.SimpleMediaController;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VolumeFragment_MembersInjector implements MembersInjector<VolumeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<SimpleMediaController> mediaControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<VolumePresenter> presenterProvider;

  private final Provider<NavigationState> navControllerProvider;

  public VolumeFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SimpleMediaController> mediaControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<VolumePresenter> presenterProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.navControllerProvider = navControllerProvider;
  }

  /**
   * Does the same as the constructor: it only stores the providers and calls none of them, so no
   * provider is invoked until injectMembers runs.
   */
  public static MembersInjector<VolumeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SimpleMediaController> mediaControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<VolumePresenter> presenterProvider,
      Provider<NavigationState> navControllerProvider) {
    return new VolumeFragment_MembersInjector(
        injectorProvider,
        mediaControllerProvider,
        analyticsProvider,
        imageLoaderProvider,
        presenterProvider,
        navControllerProvider);
  }

  @Override
  public void injectMembers(VolumeFragment instance) {
    // The inherited injector is set before the fragment's own fields. Every call pulls fresh
    // values, so injecting two fragments calls each provider twice; whether the fragments share
    // objects depends on how the providers are scoped.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  public static void injectMediaController(
      VolumeFragment instance, SimpleMediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectAnalytics(VolumeFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(VolumeFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(VolumeFragment instance, VolumePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The NavigationState value lands in the fragment field named navController.
   */
  public static void injectNavController(
      VolumeFragment instance, NavigationState navController) {
    instance.navController = navController;
  }
}
