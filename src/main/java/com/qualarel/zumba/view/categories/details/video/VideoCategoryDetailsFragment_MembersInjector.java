/*
 * Fills five fields of an already created VideoCategoryDetailsFragment from stored Providers. The
 * DispatchingAndroidInjector value is written through BaseFragment_MembersInjector. The other four
 * are set by this class's own static setters. Each injectMembers call reads every provider once,
 * in a fixed order.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideoCategoryDetailsFragment_MembersInjector implements MembersInjector<VideoCategoryDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<SimpleMediaController> mediaControllerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<VideoCategoryDetailsPresenter> presenterProvider;

  public VideoCategoryDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SimpleMediaController> mediaControllerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VideoCategoryDetailsPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VideoCategoryDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SimpleMediaController> mediaControllerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider,
      Provider<VideoCategoryDetailsPresenter> presenterProvider) {
    return new VideoCategoryDetailsFragment_MembersInjector(injectorProvider, mediaControllerProvider, imageLoaderProvider, analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(VideoCategoryDetailsFragment instance) {
    // The injector field is set through BaseFragment_MembersInjector, which keeps that base-class
    // write in one place. The remaining fields are assigned by this class's setters, which works
    // only while those fields are not private.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    // The presenter is fetched last. If its provider throws, the other four fields are already set
    // on the fragment.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Each static setter is a bare field write with no null check. Passing null leaves the field
   * null.
   */
  public static void injectMediaController(VideoCategoryDetailsFragment instance,
      SimpleMediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectImageLoader(VideoCategoryDetailsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalytics(VideoCategoryDetailsFragment instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(VideoCategoryDetailsFragment instance,
      VideoCategoryDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
