/*
 * Injects a PlaylistSongBottomSheet by passing each provided value to the static setters of
 * SongBottomSheet_MembersInjector. The fields it fills are therefore the ones declared on
 * SongBottomSheet, which PlaylistSongBottomSheet must extend for these calls to compile.
 */
package com.qualarel.zumba.view.music.bottomsheet;

import com.qualarel.zumba.analytics.Analytics;
import app.main.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistSongBottomSheet_MembersInjector implements MembersInjector<PlaylistSongBottomSheet> {
  private final Provider<SongBottomSheetPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NavigationState> navControllerProvider;

  public PlaylistSongBottomSheet_MembersInjector(
      Provider<SongBottomSheetPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.navControllerProvider = navControllerProvider;
  }

  public static MembersInjector<PlaylistSongBottomSheet> create(
      Provider<SongBottomSheetPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider,
      Provider<NavigationState> navControllerProvider) {
    return new PlaylistSongBottomSheet_MembersInjector(presenterProvider, analyticsProvider, navControllerProvider);
  }

  @Override
  public void injectMembers(PlaylistSongBottomSheet instance) {
    // One get() per provider per injection, in the order presenter, analytics, navigation state;
    // no field declared only on PlaylistSongBottomSheet is set here.
    SongBottomSheet_MembersInjector.injectPresenter(instance, presenterProvider.get());
    SongBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SongBottomSheet_MembersInjector.injectNavController(instance, navControllerProvider.get());
  }
}
