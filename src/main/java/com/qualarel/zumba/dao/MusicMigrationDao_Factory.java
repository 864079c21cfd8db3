/*
 * Builds MusicMigrationDao instances for Dagger. The factory holds one Provider per constructor
 * dependency. On each get() it pulls a value from every provider and passes them to the
 * constructor in a fixed order. The static create method wraps providers into a factory, while
 * newInstance skips providers and takes ready values.
 */
package com.qualarel.zumba.dao;

import com.qualarel.zumba.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MusicMigrationDao_Factory
    implements Factory<MusicMigrationDao> {
  /**
   * This field and uiSchedulerProvider both have type Provider<Scheduler>, so only argument
   * position tells them apart, and swapping them would still compile.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<ApiService> apiServiceProvider;

  public MusicMigrationDao_Factory(Provider<Scheduler> networkSchedulerProvider,
      Provider<AuthDao> authDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<ApiService> apiServiceProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.authDaoProvider = authDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public MusicMigrationDao get() {
    return new MusicMigrationDao(networkSchedulerProvider.get(), authDaoProvider.get(), uiSchedulerProvider.get(), apiServiceProvider.get());
  }

  public static MusicMigrationDao_Factory create(Provider<Scheduler> networkSchedulerProvider,
      Provider<AuthDao> authDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<ApiService> apiServiceProvider) {
    return new MusicMigrationDao_Factory(networkSchedulerProvider, authDaoProvider, uiSchedulerProvider, apiServiceProvider);
  }

  /**
   * Takes already resolved values, so no Provider.get() calls happen here. The argument order
   * matches the one get() uses.
   */
  public static MusicMigrationDao newInstance(Scheduler networkScheduler, AuthDao authDao,
      Scheduler uiScheduler, ApiService apiService) {
    return new MusicMigrationDao(networkScheduler, authDao, uiScheduler, apiService);
  }
}
