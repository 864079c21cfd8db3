/*
 * Fills the three dependency fields of a BrowseFragment. The base-fragment injector goes through
 * BaseFragment_MembersInjector, then analytics and navigation state go through this class's own
 * static setters. Each injectMembers call resolves every provider once, eagerly.
 */
package com.qualarel.zumba.view.playlist.create;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import app.main.NavigationState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationState> navControllerProvider;

  public BrowseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    this.injectorProvider = injectorProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<BrowseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    return new BrowseFragment_MembersInjector(
        injectorProvider, analyticsProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(BrowseFragment instance) {
    // The base field comes first; later fields are set only if the earlier providers return
    // without throwing.
    BaseFragment_MembersInjector.injectInjector(instance, injectorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  /**
   * Assigns the package-visible field directly with no null check; it is public and static so it
   * can be called without an injector instance.
   */
  public static void injectAnalytics(BrowseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavController(
      BrowseFragment instance, NavigationState navController) {
    instance.navController = navController;
  }
}
