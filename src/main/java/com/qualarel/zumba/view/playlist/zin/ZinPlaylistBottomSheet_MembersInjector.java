/*
 * Sets the analytics, presenter and navigation fields on a ZinPlaylistBottomSheet by calling each
 * provider once per injectMembers call and writing each value straight into its field. Each static
 * inject method sets one field and can be used alone.
 */
package com.qualarel.zumba.view.playlist.zin;

import com.qualarel.zumba.analytics.Analytics;
import app.main.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZinPlaylistBottomSheet_MembersInjector implements MembersInjector<ZinPlaylistBottomSheet> {

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ZinPlaylistBottomSheetPresenter> presenterProvider;

  /**
   * Typed NavigationState; the name follows the navController field it fills.
   */
  private final Provider<NavigationState> navControllerProvider;

  public ZinPlaylistBottomSheet_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<ZinPlaylistBottomSheetPresenter> presenterProvider,
      Provider<NavigationState> navControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<ZinPlaylistBottomSheet> create(
      Provider<Analytics> analyticsProvider,
      Provider<ZinPlaylistBottomSheetPresenter> presenterProvider,
      Provider<NavigationState> navControllerProvider) {
    return new ZinPlaylistBottomSheet_MembersInjector(analyticsProvider, presenterProvider, navControllerProvider);
  }

  /**
   * Every injection calls all three providers again, so a second call can replace the presenter
   * with a new one that has its own clone chain.
   */
  @Override
  public void injectMembers(ZinPlaylistBottomSheet instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  /**
   * Direct field writes with no null check; the fields must be visible from this package.
   */
  public static void injectAnalytics(ZinPlaylistBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(ZinPlaylistBottomSheet instance,
      ZinPlaylistBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavController(ZinPlaylistBottomSheet instance,
      NavigationState navController) {
    instance.navController = navController;
  }
}
