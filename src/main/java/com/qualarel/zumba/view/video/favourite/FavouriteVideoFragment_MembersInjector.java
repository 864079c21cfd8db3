/*
 * Fills a FavouriteVideoFragment's injected fields: first the DispatchingAndroidInjector that
 * BaseFragment_MembersInjector sets, then a FavouriteVideoPresenter, an ImageLoader and Analytics.
 * The first goes through BaseFragment_MembersInjector's static setter and the rest through the
 * static setters here, which other code can also call to set one field. The constructor and create
 * only store the providers, and each provider is read once per injectMembers call.
 */
package com.qualarel.zumba.view.video.favourite;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class FavouriteVideoFragment_MembersInjector implements MembersInjector<FavouriteVideoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<FavouriteVideoPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  public FavouriteVideoFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FavouriteVideoPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FavouriteVideoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<FavouriteVideoPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Analytics> analyticsProvider) {
    return new FavouriteVideoFragment_MembersInjector(injectorProvider, presenterProvider, imageLoaderProvider, analyticsProvider);}

  /**
   * The base-fragment injector is set before this class's own fields. A provider that throws stops
   * the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(FavouriteVideoFragment instance) {
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each setter writes its field directly with no null check, so these fields must be visible to
   * this package.
   */
  public static void injectPresenter(FavouriteVideoFragment instance,
      FavouriteVideoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(FavouriteVideoFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAnalytics(FavouriteVideoFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
