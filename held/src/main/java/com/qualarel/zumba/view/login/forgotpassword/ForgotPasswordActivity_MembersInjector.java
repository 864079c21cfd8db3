/*
 * Fills a ForgotPasswordActivity's dependencies for Dagger, taking one value from each of three
 * providers on every injectMembers call. The Android injector is set first through the base
 * activity's helper, then the presenter and analytics through this class's own static setters. The
 * constructor and create only store the providers, so nothing is fetched until injection runs.
 */
package com.qualarel.zumba.view.login.forgotpassword;

import com.qualarel.zumba.analytics.Analytics;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ForgotPasswordPresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ForgotPasswordPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ForgotPasswordPresenter> presenterProvider, Provider<Analytics> analyticsProvider) {
    return new ForgotPasswordActivity_MembersInjector(androidInjectorProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // The Android injector is set through DaggerAppCompatActivity's injector before the screen's
    // own fields, because that field belongs to the base activity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPresenter(ForgotPasswordActivity instance,
      ForgotPasswordPresenter presenter) {
    // Assigns the field directly, so presenter cannot be private on the activity; the static form
    // also lets a caller set a presenter without any provider.
    instance.presenter = presenter;
  }

  public static void injectAnalytics(ForgotPasswordActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
