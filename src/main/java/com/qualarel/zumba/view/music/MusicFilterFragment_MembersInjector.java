/*
 * Fills the three injected members of a MusicFilterFragment by taking one value from each stored
 * provider and passing it to the static setters of FilterFragment_MembersInjector. Those members
 * are the activity callbacks, the filter presenter and analytics. The providers are captured once
 * at construction and read again on every injectMembers call.
 */
package com.qualarel.zumba.view.music;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.view.filter.FilterFragment_MembersInjector;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MusicFilterFragment_MembersInjector implements MembersInjector<MusicFilterFragment> {
  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public MusicFilterFragment_MembersInjector(Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that does the same as the constructor. The three providers must arrive in
   * field order, and each has a distinct type, so a swap fails to compile.
   */
  public static MembersInjector<MusicFilterFragment> create(
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new MusicFilterFragment_MembersInjector(activityCallbacksProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(MusicFilterFragment instance) {
    // Each get() runs on every injection, so whether the fragment receives a shared or a fresh
    // instance depends on how each provider is bound.
    FilterFragment_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    FilterFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    FilterFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
