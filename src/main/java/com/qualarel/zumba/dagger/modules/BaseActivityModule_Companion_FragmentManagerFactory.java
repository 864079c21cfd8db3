/*
 * Supplies the androidx FragmentManager for an Activity through the instance method
 * fragmentManager on BaseActivityModule.Companion. Each get resolves the Activity from its
 * Provider, then calls the static helper with the stored Companion.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_Companion_FragmentManagerFactory implements Factory<FragmentManager> {
  private final BaseActivityModule.Companion module;

  private final Provider<Activity> activityProvider;

  public BaseActivityModule_Companion_FragmentManagerFactory(BaseActivityModule.Companion module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    // No result is stored, so repeated get calls reach the module method each time.
    return fragmentManager(module, activityProvider.get());
  }

  public static BaseActivityModule_Companion_FragmentManagerFactory create(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    return new BaseActivityModule_Companion_FragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager fragmentManager(BaseActivityModule.Companion instance,
      Activity activity) {
    // Throws NullPointerException if the module returns no FragmentManager.
    return Preconditions.checkNotNull(instance.fragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
