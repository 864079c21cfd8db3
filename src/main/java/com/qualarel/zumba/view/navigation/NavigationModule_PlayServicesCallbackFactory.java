/*
 * Wraps the static NavigationModule.playServicesCallback method as a Dagger Factory, so the graph
 * can supply a PlayServicesCallback built from the current Activity. Each get() pulls an Activity
 * from the provider and passes it to that method, and this class caches no result.
 */
package com.qualarel.zumba.view.navigation;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_PlayServicesCallbackFactory implements Factory<PlayServicesCallback> {
  private final Provider<Activity> activityProvider;

  public NavigationModule_PlayServicesCallbackFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PlayServicesCallback get() {
    // The Activity is looked up on every call, so any reuse of instances depends on how
    // activityProvider is scoped.
    return playServicesCallback(activityProvider.get());
  }

  public static NavigationModule_PlayServicesCallbackFactory create(
      Provider<Activity> activityProvider) {
    return new NavigationModule_PlayServicesCallbackFactory(activityProvider);
  }

  public static PlayServicesCallback playServicesCallback(Activity activity) {
    // If the module method returns null, checkNotNull throws with this message, so null never
    // enters the graph as a PlayServicesCallback.
    return Preconditions.checkNotNull(
        NavigationModule.playServicesCallback(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
