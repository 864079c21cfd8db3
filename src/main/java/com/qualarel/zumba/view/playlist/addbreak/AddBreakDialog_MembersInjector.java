/*
 * Fills the dialog's analytics, presenter and UI scheduler fields by writing them directly, which
 * needs those fields to be reachable from this package. injectMembers resolves each provider once
 * per call and assigns in a fixed order, and the static inject methods allow setting one field
 * alone.
 */
package com.qualarel.zumba.view.playlist.addbreak;

import com.qualarel.zumba.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.Scheduler;

public final class AddBreakDialog_MembersInjector implements MembersInjector<AddBreakDialog> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<AddBreakDialogPresenter> presenterProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AddBreakDialog_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AddBreakDialogPresenter> presenterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.presenterProvider = presenterProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  public static MembersInjector<AddBreakDialog> create(
      Provider<Analytics> analyticsProvider,
      Provider<AddBreakDialogPresenter> presenterProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AddBreakDialog_MembersInjector(
        analyticsProvider, presenterProvider, uiSchedulerProvider);
  }

  @Override
  public void injectMembers(AddBreakDialog instance) {
    injectAnalytics(instance, analyticsProvider.get());
    // A new presenter is obtained here on each injection if the provider builds one per get, as
    // AddBreakDialogPresenter_Factory does.
    injectPresenter(instance, presenterProvider.get());
    injectUiScheduler(instance, uiSchedulerProvider.get());
  }

  /**
   * Plain field assignment with no null check.
   */
  public static void injectAnalytics(AddBreakDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(
      AddBreakDialog instance, AddBreakDialogPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUiScheduler(AddBreakDialog instance, Scheduler uiScheduler) {
    instance.uiScheduler = uiScheduler;
  }
}
