/*
 * Sets the dependencies of a SollaRoActivity from four providers each time injectMembers is
 * called. The providers are stored at construction and asked for a value on every injection, so
 * injecting twice pulls every value twice. The static setters write straight into the activity's
 * fields and can be called on their own, without a provider, when the values are already in hand.
 */
package com.qualarel.zumba.view.music.sollaro;

import com.qualarel.zumba.analytics.Analytics;
import app.image.ImageLoader;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills a SollaRoActivity. The Android injector goes through the DaggerAppCompatActivity
 * setter, then imageLoader, presenter and analytics are set through the setters below.
 */
public final class SollaRoActivity_MembersInjector implements MembersInjector<SollaRoActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SollaRoPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SollaRoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SollaRoPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    // Only the providers are kept, not their values; nothing is fetched until injectMembers runs.
    this.androidInjectorProvider = androidInjectorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as MembersInjector so callers
   * depend only on the interface.
   */
  public static MembersInjector<SollaRoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SollaRoPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new SollaRoActivity_MembersInjector(androidInjectorProvider, imageLoaderProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SollaRoActivity instance) {
    // The Android injector is written through the superclass setter. The remaining three are
    // written through SollaRoActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Each get() runs once per injectMembers call, in the order shown; whether two activities
    // share an ImageLoader, presenter or Analytics depends on the provider, not on this class.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * A plain field write with no null check, so a null argument leaves the field null.
   */
  public static void injectImageLoader(SollaRoActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectPresenter(SollaRoActivity instance, SollaRoPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SollaRoActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
