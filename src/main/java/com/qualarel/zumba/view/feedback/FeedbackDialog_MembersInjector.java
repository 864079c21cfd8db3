/*
 * Fills the injectable fields of a FeedbackDialog: first the Android injector held by its
 * dagger.android dialog-fragment base class, then the feedback presenter, the app-rate view model
 * and analytics. injectMembers reads each provider once per call in that order. The static inject
 * methods each set one field, so a field can also be filled from a value already in hand.
 */
package com.qualarel.zumba.view.feedback;

import com.qualarel.zumba.analytics.Analytics;
import app.apprate.AppRateViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;

import javax.inject.Provider;

public final class FeedbackDialog_MembersInjector
    implements MembersInjector<FeedbackDialog> {
  /**
   * This provider feeds a field of the base class, not one declared in FeedbackDialog itself.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<FeedbackPresenter> presenterProvider;

  private final Provider<AppRateViewModel> appRatePresenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public FeedbackDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FeedbackPresenter> presenterProvider,
      Provider<AppRateViewModel> appRatePresenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.appRatePresenterProvider = appRatePresenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<FeedbackDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<FeedbackPresenter> presenterProvider,
      Provider<AppRateViewModel> appRatePresenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new FeedbackDialog_MembersInjector(
        androidInjectorProvider,
        presenterProvider,
        appRatePresenterProvider,
        analyticsProvider);
  }

  @Override
  public void injectMembers(FeedbackDialog instance) {
    // The base class's own members injector sets its field, so the superclass part is filled
    // before this class's fields.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAppRatePresenter(instance, appRatePresenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(FeedbackDialog instance, FeedbackPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppRatePresenter(
      FeedbackDialog instance, AppRateViewModel appRatePresenter) {
    // A direct field write; any earlier value is replaced.
    instance.appRatePresenter = appRatePresenter;
  }

  public static void injectAnalytics(FeedbackDialog instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
