/*
 * Builds NotificationsTokenDao for Dagger from five providers: the API service, user preferences,
 * a network observable provider and two schedulers. get() resolves every provider in one pass and
 * hands the values to the constructor. create() only bundles the providers, and newInstance()
 * constructs from values the caller already holds.
 */
package com.qualarel.zumba.dao;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NotificationsTokenDao_Factory
    implements Factory<NotificationsTokenDao> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * This field is a Provider wrapping a NetworkObservableProvider, so calling get() on it returns
   * that provider object itself rather than an observable.
   */
  private final Provider<NetworkObservableProvider> networkObservableProvider;

  /**
   * The UI and network schedulers share the type Provider<Scheduler> and reach the constructor as
   * its fourth and fifth arguments, UI first. Mixing them up would still compile.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  public NotificationsTokenDao_Factory(Provider<ApiService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider) {
    this.serviceProvider = serviceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public NotificationsTokenDao get() {
    return new NotificationsTokenDao(serviceProvider.get(), userPreferencesProvider.get(), networkObservableProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get());
  }

  public static NotificationsTokenDao_Factory create(Provider<ApiService> serviceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider) {
    return new NotificationsTokenDao_Factory(serviceProvider, userPreferencesProvider, networkObservableProvider, uiSchedulerProvider, networkSchedulerProvider);
  }

  /**
   * The service parameter is the ApiService and comes first, matching the order get() uses.
   */
  public static NotificationsTokenDao newInstance(ApiService service,
      UserPreferences userPreferences, NetworkObservableProvider networkObservableProvider,
      Scheduler uiScheduler, Scheduler networkScheduler) {
    return new NotificationsTokenDao(service, userPreferences, networkObservableProvider, uiScheduler, networkScheduler);
  }
}
