/*
 * Builds LocalMusicDao for Dagger from the seven dependencies its constructor takes. get() asks
 * every provider for a value on each call and constructs a new dao, so the factory itself keeps no
 * instance. create only stores the providers, and newInstance takes values the caller already
 * holds.
 */
package com.qualarel.zumba.dao;

import android.content.Context;

import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LocalMusicDao_Factory implements Factory<LocalMusicDao> {
  private final Provider<Context> contextProvider;

  private final Provider<LocalMusicBpmDao> localMusicBpmDaoProvider;

  private final Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<CacheProvider> cacheProvider;

  /**
   * Both scheduler providers have the type Provider<Scheduler>, so only position tells them apart:
   * the UI one comes before the IO one here, in create and in newInstance, as in the LocalMusicDao
   * constructor.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public LocalMusicDao_Factory(
      Provider<Context> contextProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CacheProvider> cacheProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.localMusicBpmDaoProvider = localMusicBpmDaoProvider;
    this.localMusicDaoBridgeProvider = localMusicDaoBridgeProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.cacheProvider = cacheProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  @Override
  public LocalMusicDao get() {
    // Arguments follow the LocalMusicDao constructor order; swapping the two schedulers would
    // still compile but hand each scheduler the other's role.
    return new LocalMusicDao(
        contextProvider.get(),
        localMusicBpmDaoProvider.get(),
        localMusicDaoBridgeProvider.get(),
        appPreferencesProvider.get(),
        cacheProvider.get(),
        uiSchedulerProvider.get(),
        ioSchedulerProvider.get());
  }

  public static LocalMusicDao_Factory create(
      Provider<Context> contextProvider,
      Provider<LocalMusicBpmDao> localMusicBpmDaoProvider,
      Provider<LocalMusicDaoBridge> localMusicDaoBridgeProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<CacheProvider> cacheProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> ioSchedulerProvider) {
    return new LocalMusicDao_Factory(
        contextProvider,
        localMusicBpmDaoProvider,
        localMusicDaoBridgeProvider,
        appPreferencesProvider,
        cacheProvider,
        uiSchedulerProvider,
        ioSchedulerProvider);
  }

  /**
   * Bypasses the providers for callers that already hold every dependency.
   */
  public static LocalMusicDao newInstance(
      Context context,
      LocalMusicBpmDao localMusicBpmDao,
      LocalMusicDaoBridge localMusicDaoBridge,
      AppPreferences appPreferences,
      CacheProvider cacheProvider,
      Scheduler uiScheduler,
      Scheduler ioScheduler) {
    return new LocalMusicDao(
        context,
        localMusicBpmDao,
        localMusicDaoBridge,
        appPreferences,
        cacheProvider,
        uiScheduler,
        ioScheduler);
  }
}
