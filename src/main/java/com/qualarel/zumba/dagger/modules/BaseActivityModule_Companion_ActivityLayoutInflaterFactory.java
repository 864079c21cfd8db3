/*
 * Supplies a LayoutInflater by calling activityLayoutInflater on the stored
 * BaseActivityModule.Companion with the Activity its Provider returns at each get. Nothing is
 * cached, so every request reaches the module method again.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;
import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_Companion_ActivityLayoutInflaterFactory implements Factory<LayoutInflater> {
  /**
   * Instance that owns the provider method; it is passed as the receiver to the static helper
   * below.
   */
  private final BaseActivityModule.Companion module;

  private final Provider<Activity> activityProvider;

  public BaseActivityModule_Companion_ActivityLayoutInflaterFactory(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public LayoutInflater get() {
    return activityLayoutInflater(module, activityProvider.get());
  }

  public static BaseActivityModule_Companion_ActivityLayoutInflaterFactory create(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    return new BaseActivityModule_Companion_ActivityLayoutInflaterFactory(module, activityProvider);
  }

  public static LayoutInflater activityLayoutInflater(BaseActivityModule.Companion instance,
      Activity activity) {
    // A null inflater raises NullPointerException with the fixed message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.activityLayoutInflater(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
