/*
 * Creates MusicUriDaos for Dagger from four providers. get() resolves each provider anew on every
 * call and returns a fresh MusicUriDaos. create() only stores the providers without resolving any,
 * and newInstance() constructs directly from values the caller already holds.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicUriDaos_Factory
    implements Factory<MusicUriDaos> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * The network and UI schedulers share the type Provider<Scheduler>. They reach the constructor
   * as its second and third arguments, after the API service, so mixing them up would still
   * compile.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  public MusicUriDaos_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public MusicUriDaos get() {
    // `new` runs on every call, so each call produces a separate object. Whether callers end up
    // sharing one depends on how this factory is used, not on anything it does itself.
    return new MusicUriDaos(apiServiceProvider.get(), networkSchedulerProvider.get(), uiSchedulerProvider.get(), appPreferencesProvider.get());
  }

  public static MusicUriDaos_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new MusicUriDaos_Factory(apiServiceProvider, networkSchedulerProvider, uiSchedulerProvider, appPreferencesProvider);
  }

  public static MusicUriDaos newInstance(ApiService apiService, Scheduler networkScheduler,
      Scheduler uiScheduler, AppPreferences appPreferences) {
    return new MusicUriDaos(apiService, networkScheduler, uiScheduler, appPreferences);
  }
}
