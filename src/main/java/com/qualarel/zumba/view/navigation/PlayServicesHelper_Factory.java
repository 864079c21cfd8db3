/*
 * Supplies PlayServicesHelper to the Dagger graph by pairing an Activity with a
 * PlayServicesCallback. get() resolves both providers on each call and builds a new helper.
 * newInstance builds one from values already in hand. The class itself holds only the two
 * providers.
 */
package com.qualarel.zumba.view.navigation;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesHelper_Factory implements Factory<PlayServicesHelper> {
  private final Provider<Activity> activityProvider;
  private final Provider<PlayServicesCallback> callbackProvider;

  public PlayServicesHelper_Factory(Provider<Activity> activityProvider,
      Provider<PlayServicesCallback> callbackProvider) {
    this.activityProvider = activityProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public PlayServicesHelper get() {
    // The Activity is resolved before the callback, matching the constructor's argument order.
    // Both lookups run on every call, so any sharing comes from the scoping of the providers.
    return new PlayServicesHelper(activityProvider.get(), callbackProvider.get());
  }

  public static PlayServicesHelper_Factory create(Provider<Activity> activityProvider,
      Provider<PlayServicesCallback> callbackProvider) {
    return new PlayServicesHelper_Factory(activityProvider, callbackProvider);
  }

  /**
   * Builds the helper directly from an Activity and callback, with no provider lookup.
   */
  public static PlayServicesHelper newInstance(Activity activity,
      PlayServicesCallback callback) {
    return new PlayServicesHelper(activity, callback);
  }
}
