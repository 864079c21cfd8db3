/*
 * Returns the FragmentManager for the Activity that its Provider yields at each get. It uses the
 * static BaseActivityModule.fragmentManager, so no module object is stored.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_FragmentManagerFactory implements Factory<FragmentManager> {
  private final Provider<Activity> activityProvider;

  public BaseActivityModule_FragmentManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return fragmentManager(activityProvider.get());
  }

  public static BaseActivityModule_FragmentManagerFactory create(
      Provider<Activity> activityProvider) {
    return new BaseActivityModule_FragmentManagerFactory(activityProvider);
  }

  public static FragmentManager fragmentManager(Activity activity) {
    // A null from the module fails here with the message below rather than reaching the injection
    // site.
    return Preconditions.checkNotNull(BaseActivityModule.fragmentManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
