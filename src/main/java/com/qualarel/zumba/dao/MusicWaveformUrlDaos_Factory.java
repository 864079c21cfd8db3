/*
 * Supplies MusicWaveformUrlDaos to Dagger from an ApiService provider and a Scheduler provider.
 * get() resolves both and builds a new instance, create() stores the providers, and newInstance()
 * takes resolved values.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicWaveformUrlDaos_Factory
    implements Factory<MusicWaveformUrlDaos> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  public MusicWaveformUrlDaos_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
  }

  @Override
  public MusicWaveformUrlDaos get() {
    // Each call builds a new MusicWaveformUrlDaos with its own empty URL cache, so cached requests
    // are shared only when the same instance is reused.
    return new MusicWaveformUrlDaos(apiServiceProvider.get(), networkSchedulerProvider.get());
  }

  public static MusicWaveformUrlDaos_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider) {
    return new MusicWaveformUrlDaos_Factory(apiServiceProvider, networkSchedulerProvider);
  }

  public static MusicWaveformUrlDaos newInstance(ApiService apiService,
                                                 Scheduler networkScheduler) {
    return new MusicWaveformUrlDaos(apiService, networkScheduler);
  }
}
