/*
 * Produces an InputMethodManager for the current Activity by resolving the Activity from its
 * Provider on every get and handing it to the static
 * BaseActivityModule.activityInputMethodManager. No module instance is needed because that
 * provider method is static.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_ActivityInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final Provider<Activity> activityProvider;

  public BaseActivityModule_ActivityInputMethodManagerFactory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InputMethodManager get() {
    return activityInputMethodManager(activityProvider.get());
  }

  public static BaseActivityModule_ActivityInputMethodManagerFactory create(
      Provider<Activity> activityProvider) {
    return new BaseActivityModule_ActivityInputMethodManagerFactory(activityProvider);
  }

  public static InputMethodManager activityInputMethodManager(Activity activity) {
    // A null manager from the module becomes an immediate NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(BaseActivityModule.activityInputMethodManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
