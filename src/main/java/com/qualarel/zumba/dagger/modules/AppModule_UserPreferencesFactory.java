/*
 * Supplies UserPreferences to Dagger by passing a Context, resolved from its provider on each
 * get(), to AppModule.userPreferences. create() and the static userPreferences() let callers build
 * the binding or run the module call directly.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_UserPreferencesFactory implements Factory<UserPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_UserPreferencesFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return userPreferences(module, contextProvider.get());
  }

  public static AppModule_UserPreferencesFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_UserPreferencesFactory(module, contextProvider);
  }

  public static UserPreferences userPreferences(AppModule instance, Context context) {
    // The binding is not nullable, so a null result from the module becomes a NullPointerException
    // with the message below instead of being returned.
    return Preconditions.checkNotNull(
        instance.userPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
