/*
 * Gets Resources from BaseActivityModule.Companion.activityResources, passing the Activity drawn
 * from its Provider on each get. The Companion instance is held for the whole lifetime of the
 * factory.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_Companion_ActivityResourcesFactory implements Factory<Resources> {
  private final BaseActivityModule.Companion module;

  /**
   * Kept as a Provider so the Activity is looked up per request, not when the factory is created.
   */
  private final Provider<Activity> activityProvider;

  public BaseActivityModule_Companion_ActivityResourcesFactory(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Resources get() {
    return activityResources(module, activityProvider.get());
  }

  public static BaseActivityModule_Companion_ActivityResourcesFactory create(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    return new BaseActivityModule_Companion_ActivityResourcesFactory(module, activityProvider);
  }

  public static Resources activityResources(BaseActivityModule.Companion instance,
      Activity activity) {
    // Static helper shared by get and direct callers; it enforces that the module never yields
    // null Resources.
    return Preconditions.checkNotNull(instance.activityResources(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
