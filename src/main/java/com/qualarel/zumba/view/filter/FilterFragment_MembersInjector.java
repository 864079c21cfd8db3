/*
 * Sets three fields on a FilterFragment: activity callbacks, its filter presenter and analytics,
 * each drawn from its provider when injectMembers runs. The static inject methods assign one field
 * apiece. injectMembers uses them, and other code can also call them to set a field from an
 * existing value.
 */
package com.qualarel.zumba.view.filter;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector
    implements MembersInjector<FilterFragment> {
  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public FilterFragment_MembersInjector(
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FilterPresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new FilterFragment_MembersInjector(
        activityCallbacksProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // The fields are filled in the order callbacks, presenter, analytics. Each provider is queried
    // on its own, so a provider that creates objects gives each injected fragment a fresh one.
    injectActivityCallbacks(instance, activityCallbacksProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectActivityCallbacks(
      FilterFragment instance, ActivityCallbacks activityCallbacks) {
    instance.activityCallbacks = activityCallbacks;
  }

  public static void injectPresenter(FilterFragment instance, FilterPresenter presenter) {
    // FilterPresenter is abstract, so the provider has to supply a concrete subclass.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(FilterFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
