/*
 * Builds FirebaseAuthenticator objects for Dagger from five dependencies: an ApiService,
 * UserPreferences, a network Scheduler, a FirebaseRxAuth and a NetworkObservableProvider. get()
 * resolves all five providers on every call, in that order, and passes the values straight to the
 * constructor. create only keeps the providers, and newInstance accepts values resolved elsewhere.
 */
package com.qualarel.zumba.firebase;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FirebaseAuthenticator_Factory implements Factory<FirebaseAuthenticator> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This Scheduler becomes the constructor's networkScheduler argument. Its type alone does not
   * set it apart from other Scheduler bindings, so the provider passed in decides which one is
   * used.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<FirebaseRxAuth> rxAuthProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  public FirebaseAuthenticator_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<FirebaseRxAuth> rxAuthProvider,
      Provider<NetworkObservableProvider> networkObservableProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.rxAuthProvider = rxAuthProvider;
    this.networkObservableProvider = networkObservableProvider;
  }

  @Override
  public FirebaseAuthenticator get() {
    // Providers are called in field order, and the first one that throws ends the call before any
    // later one is resolved.
    return new FirebaseAuthenticator(
        apiServiceProvider.get(),
        userPreferencesProvider.get(),
        networkSchedulerProvider.get(),
        rxAuthProvider.get(),
        networkObservableProvider.get());
  }

  public static FirebaseAuthenticator_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<FirebaseRxAuth> rxAuthProvider,
      Provider<NetworkObservableProvider> networkObservableProvider) {
    return new FirebaseAuthenticator_Factory(
        apiServiceProvider,
        userPreferencesProvider,
        networkSchedulerProvider,
        rxAuthProvider,
        networkObservableProvider);
  }

  /**
   * The argument order mirrors get(), so a caller passing values by hand must keep the same order.
   */
  public static FirebaseAuthenticator newInstance(
      ApiService apiService,
      UserPreferences userPreferences,
      Scheduler networkScheduler,
      FirebaseRxAuth rxAuth,
      NetworkObservableProvider networkObservableProvider) {
    return new FirebaseAuthenticator(
        apiService,
        userPreferences,
        networkScheduler,
        rxAuth,
        networkObservableProvider);
  }
}
