/*
 * Produces a PlayServicesCallback by handing an Activity to
 * NavigationModule.Companion.playServicesCallback. The activity is taken from its provider on
 * every get(), so each call builds the callback anew.
 */
package com.qualarel.zumba.view.navigation;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_Companion_PlayServicesCallbackFactory implements Factory<PlayServicesCallback> {
  private final NavigationModule.Companion module;

  private final Provider<Activity> activityProvider;

  public NavigationModule_Companion_PlayServicesCallbackFactory(
      NavigationModule.Companion module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlayServicesCallback get() {
    // The activity is resolved at call time, not when the factory is created.
    return playServicesCallback(module, activityProvider.get());
  }

  public static NavigationModule_Companion_PlayServicesCallbackFactory create(
      NavigationModule.Companion module, Provider<Activity> activityProvider) {
    return new NavigationModule_Companion_PlayServicesCallbackFactory(module, activityProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null result from the module method
   * raises a NullPointerException carrying the message below instead of being injected.
   */
  public static PlayServicesCallback playServicesCallback(
      NavigationModule.Companion instance, Activity activity) {
    return Preconditions.checkNotNull(
        instance.playServicesCallback(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
