/*
 * Yields a LayoutInflater for the Activity obtained from its Provider at each get, delegating to
 * the static BaseActivityModule.activityLayoutInflater without caching the result.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ActivityLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final Provider<Activity> activityProvider;

  public BaseActivityModule_ActivityLayoutInflaterFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    // The Activity is fetched only now, not at construction, so building the factory does not
    // require the Activity yet.
    return activityLayoutInflater(activityProvider.get());
  }

  public static BaseActivityModule_ActivityLayoutInflaterFactory create(
      Provider<Activity> activityProvider) {
    return new BaseActivityModule_ActivityLayoutInflaterFactory(activityProvider);
  }

  public static LayoutInflater activityLayoutInflater(Activity activity) {
    // Rejects a null inflater here so injection sites never receive one.
    return Preconditions.checkNotNull(BaseActivityModule.activityLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
