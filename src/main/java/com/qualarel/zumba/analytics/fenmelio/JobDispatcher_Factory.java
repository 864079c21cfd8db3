/*
 * Builds JobDispatcher objects from a provided FirebaseJobDispatcher, either through a stored
 * provider when get is called or directly through newInstance.
 */
package com.qualarel.zumba.analytics.fenmelio;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JobDispatcher_Factory implements Factory<JobDispatcher> {
  private final Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider;

  public JobDispatcher_Factory(Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider) {
    this.firebaseJobDispatcherProvider = firebaseJobDispatcherProvider;
  }

  @Override
  public JobDispatcher get() {
    // A new JobDispatcher is built on every get(); nothing here caches it.
    return new JobDispatcher(firebaseJobDispatcherProvider.get());
  }

  public static JobDispatcher_Factory create(
      Provider<FirebaseJobDispatcher> firebaseJobDispatcherProvider) {
    return new JobDispatcher_Factory(firebaseJobDispatcherProvider);
  }

  /** Proxies {@link JobDispatcher#JobDispatcher(FirebaseJobDispatcher)}. */
  public static JobDispatcher newInstance(FirebaseJobDispatcher firebaseJobDispatcher) {
    return new JobDispatcher(firebaseJobDispatcher);
  }
}
