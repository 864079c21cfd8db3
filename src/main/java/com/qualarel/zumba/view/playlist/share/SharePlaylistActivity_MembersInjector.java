/*
 * Fills the two injectable fields of a SharePlaylistActivity from providers stored at
 * construction. injectMembers first sets the Android injector through
 * DaggerAppCompatActivity_MembersInjector. It then sets the analytics field through the static
 * injectAnalytics. Each provider's get is called once per injection, so injecting again replaces
 * both values.
 */
package com.qualarel.zumba.view.playlist.share;

import com.qualarel.zumba.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SharePlaylistActivity_MembersInjector implements MembersInjector<SharePlaylistActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<Analytics> analyticsProvider;

  public SharePlaylistActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SharePlaylistActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<Analytics> analyticsProvider) {
    return new SharePlaylistActivity_MembersInjector(androidInjectorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SharePlaylistActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Assigns the field directly, so SharePlaylistActivity.analytics must not be private; being
   * public and static, it can set this one field without an injector instance.
   */
  public static void injectAnalytics(SharePlaylistActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
