/*
 * Injects an AllVideosFragment. The dispatching injector is set through
 * BaseFragment_MembersInjector; the presenter, analytics, image loader and DAO are set by static
 * helpers here that write the fragment's fields directly. create wraps the five providers without
 * resolving them, and injectMembers pulls one value from each at injection time. Each helper can
 * also be called on its own to set a single field.
 */
package com.qualarel.zumba.view.video.allvideos;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.dao.video.AllVideosDao;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AllVideosFragment_MembersInjector implements MembersInjector<AllVideosFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<AllVideosPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AllVideosDao> videoDaoProvider;

  public AllVideosFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<AllVideosPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AllVideosDao> videoDaoProvider) {
    this.injectorProvider = injectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.videoDaoProvider = videoDaoProvider;
  }

  public static MembersInjector<AllVideosFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<AllVideosPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AllVideosDao> videoDaoProvider) {
    return new AllVideosFragment_MembersInjector(
        injectorProvider,
        presenterProvider,
        analyticsProvider,
        imageLoaderProvider,
        videoDaoProvider);
  }

  /**
   * The base fragment's injector is set first, then the four fields of this fragment. Each
   * provider's get() runs exactly once per call.
   */
  @Override
  public void injectMembers(AllVideosFragment instance) {
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectVideoDao(instance, videoDaoProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's presenter, analytics, imageLoader and videoDao
   * fields must stay visible to this package for these helpers to compile.
   */
  public static void injectPresenter(AllVideosFragment instance, AllVideosPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(AllVideosFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(AllVideosFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Like the helpers above, this performs no check and simply overwrites any value already in the
   * field.
   */
  public static void injectVideoDao(AllVideosFragment instance, AllVideosDao videoDao) {
    instance.videoDao = videoDao;
  }
}
