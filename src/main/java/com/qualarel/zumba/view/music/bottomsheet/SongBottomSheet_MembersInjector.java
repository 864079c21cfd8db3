/*
 * Injects a SongBottomSheet and holds the static setters that the PlaylistSongBottomSheet and
 * SongBottomSheetFragment injectors also call, so all three injectors in this package write these
 * fields the same way.
 */
package com.qualarel.zumba.view.music.bottomsheet;

import com.qualarel.zumba.analytics.Analytics;
import app.main.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SongBottomSheet_MembersInjector implements MembersInjector<SongBottomSheet> {
  private final Provider<SongBottomSheetPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationState> navControllerProvider;

  public SongBottomSheet_MembersInjector(Provider<SongBottomSheetPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<SongBottomSheet> create(
      Provider<SongBottomSheetPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    return new SongBottomSheet_MembersInjector(presenterProvider, analyticsProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(SongBottomSheet instance) {
    // One get() per provider per call, in field order; calling injectMembers again overwrites all
    // three fields with newly provided values.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavController(instance, navControllerProvider.get());
  }

  /**
   * These are direct field writes with no null checks, and the fields must be visible to this
   * package, so they cannot be private.
   */
  public static void injectPresenter(SongBottomSheet instance, SongBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(SongBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavController(SongBottomSheet instance, NavigationState navController) {
    instance.navController = navController;
  }
}
