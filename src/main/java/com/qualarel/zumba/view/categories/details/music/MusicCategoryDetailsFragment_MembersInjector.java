/*
 * Sets the injectable fields of a MusicCategoryDetailsFragment from five providers: the Android
 * injector declared for the base fragment, then the media controller, image loader, analytics and
 * presenter. injectMembers resolves every provider again on each call, so whether fragments share
 * an instance depends on how each provider is scoped. The static inject methods let a caller set
 * one field from a ready value without building the whole injector.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MusicCategoryDetailsFragment_MembersInjector implements MembersInjector<MusicCategoryDetailsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<SimpleMediaController> mediaControllerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MusicCategoryDetailsPresenter> presenterProvider;

  /**
   * Providers are only stored here; none of them is resolved until injectMembers runs.
   */
  public MusicCategoryDetailsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SimpleMediaController> mediaControllerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<MusicCategoryDetailsPresenter> presenterProvider) {
    this.injectorProvider = injectorProvider;
    this.mediaControllerProvider = mediaControllerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MusicCategoryDetailsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<SimpleMediaController> mediaControllerProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider,
      Provider<MusicCategoryDetailsPresenter> presenterProvider) {
    return new MusicCategoryDetailsFragment_MembersInjector(injectorProvider, mediaControllerProvider, imageLoaderProvider, analyticsProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MusicCategoryDetailsFragment instance) {
    // The base-class field is set first through BaseFragment_MembersInjector, then this fragment's
    // own fields in a fixed order. Each provider's get runs once per injection.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectMediaController(instance, mediaControllerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This setter and the ones after it are plain field assignments with no null check, so the
   * fragment's fields must be non-private and in this package.
   */
  public static void injectMediaController(MusicCategoryDetailsFragment instance,
      SimpleMediaController mediaController) {
    instance.mediaController = mediaController;
  }

  public static void injectImageLoader(MusicCategoryDetailsFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Called from injectMembers with a fresh analyticsProvider.get() result, or directly by a caller
   * that already holds the instance.
   */
  public static void injectAnalytics(MusicCategoryDetailsFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(MusicCategoryDetailsFragment instance,
      MusicCategoryDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
