/*
 * Builds FirebaseRxAuth objects for Dagger from a Context and a Scheduler, resolving both
 * providers on each get() call and passing them in that order. create keeps the providers
 * unresolved, and newInstance takes resolved values.
 */
package com.qualarel.zumba.firebase;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FirebaseRxAuth_Factory implements Factory<FirebaseRxAuth> {
  private final Provider<Context> contextProvider;

  /**
   * The Scheduler delivered here becomes the constructor's uiScheduler argument.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  public FirebaseRxAuth_Factory(
      Provider<Context> contextProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public FirebaseRxAuth get() {
    return new FirebaseRxAuth(contextProvider.get(), uiSchedulerProvider.get());
  }

  public static FirebaseRxAuth_Factory create(
      Provider<Context> contextProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new FirebaseRxAuth_Factory(contextProvider, uiSchedulerProvider);
  }

  public static FirebaseRxAuth newInstance(Context context, Scheduler uiScheduler) {
    return new FirebaseRxAuth(context, uiScheduler);
  }
}
