/*
 * Supplies a FirebaseJobDispatcher to Dagger by resolving a Context from its provider and handing
 * it to AppModule.provideFirebaseJobDispatcher on each get() call. The static create() and
 * provideFirebaseJobDispatcher() let a component build this factory or run the same module call
 * without a factory instance.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideFirebaseJobDispatcherFactory
    implements Factory<FirebaseJobDispatcher> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFirebaseJobDispatcherFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseJobDispatcher get() {
    // The Context is fetched again on every call and nothing is cached in this class, so whether
    // callers share one dispatcher depends on how this factory is wrapped.
    return provideFirebaseJobDispatcher(module, contextProvider.get());
  }

  public static AppModule_ProvideFirebaseJobDispatcherFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideFirebaseJobDispatcherFactory(module, contextProvider);
  }

  public static FirebaseJobDispatcher provideFirebaseJobDispatcher(
      AppModule instance, Context context) {
    // A null from the module method raises NullPointerException with this message, so get() never
    // returns null.
    return Preconditions.checkNotNull(
        instance.provideFirebaseJobDispatcher(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
