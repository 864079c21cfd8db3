/*
 * Hands out the Resources of the Activity supplied by its Provider, calling the static
 * BaseActivityModule.activityResources on every get and keeping no copy between calls.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ActivityResourcesFactory implements Factory<Resources> {
  private final Provider<Activity> activityProvider;

  public BaseActivityModule_ActivityResourcesFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Resources get() {
    return activityResources(activityProvider.get());
  }

  public static BaseActivityModule_ActivityResourcesFactory create(
      Provider<Activity> activityProvider) {
    return new BaseActivityModule_ActivityResourcesFactory(activityProvider);
  }

  public static Resources activityResources(Activity activity) {
    // Any null from the module stops injection with a NullPointerException rather than passing
    // null on.
    return Preconditions.checkNotNull(BaseActivityModule.activityResources(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
