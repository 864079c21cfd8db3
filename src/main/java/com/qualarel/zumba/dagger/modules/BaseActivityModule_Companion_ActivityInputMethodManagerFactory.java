/*
 * Provides an InputMethodManager through an instance method on BaseActivityModule.Companion rather
 * than a static one. For that reason the factory keeps the Companion object alongside the Activity
 * Provider, and each get resolves the Activity and forwards both to activityInputMethodManager.
 */
package com.qualarel.zumba.dagger.modules;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_Companion_ActivityInputMethodManagerFactory implements Factory<InputMethodManager> {
  /**
   * Receiver for the provider method; it is fixed at construction while the Activity lookup stays
   * lazy.
   */
  private final BaseActivityModule.Companion module;

  private final Provider<Activity> activityProvider;

  public BaseActivityModule_Companion_ActivityInputMethodManagerFactory(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public InputMethodManager get() {
    return activityInputMethodManager(module, activityProvider.get());
  }

  public static BaseActivityModule_Companion_ActivityInputMethodManagerFactory create(
      BaseActivityModule.Companion module, Provider<Activity> activityProvider) {
    return new BaseActivityModule_Companion_ActivityInputMethodManagerFactory(module, activityProvider);
  }

  public static InputMethodManager activityInputMethodManager(
      BaseActivityModule.Companion instance, Activity activity) {
    // Null results throw here, matching the non-@Nullable contract of the provider method.
    return Preconditions.checkNotNull(instance.activityInputMethodManager(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
