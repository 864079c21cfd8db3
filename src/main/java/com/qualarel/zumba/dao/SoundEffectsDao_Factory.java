/*
 * Produces SoundEffectsDao instances for Dagger from six providers: an Android Context alongside
 * the API service, network scheduler, auth DAO, cache provider and network observable provider.
 * get() resolves each provider once per call, in argument order, and passes the results to the
 * constructor. create() stores the providers for later resolution, and newInstance() builds
 * directly from values.
 */
package com.qualarel.zumba.dao;

import android.content.Context;

import com.qualarel.rx.observables.NetworkObservableProvider;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SoundEffectsDao_Factory
    implements Factory<SoundEffectsDao> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<CacheProvider> cacheProvider;

  private final Provider<NetworkObservableProvider> networkObservableProvider;

  /**
   * The Context is resolved like the other dependencies on every get(). Which Context is supplied
   * is up to this provider, not to this factory.
   */
  private final Provider<Context> contextProvider;

  public SoundEffectsDao_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<AuthDao> authDaoProvider,
      Provider<CacheProvider> cacheProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.authDaoProvider = authDaoProvider;
    this.cacheProvider = cacheProvider;
    this.networkObservableProvider = networkObservableProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SoundEffectsDao get() {
    // Only the network scheduler is passed here. Unlike several sibling factories, this DAO takes
    // no UI scheduler.
    return new SoundEffectsDao(apiServiceProvider.get(), networkSchedulerProvider.get(), authDaoProvider.get(), cacheProvider.get(), networkObservableProvider.get(), contextProvider.get());
  }

  public static SoundEffectsDao_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<AuthDao> authDaoProvider,
      Provider<CacheProvider> cacheProvider,
      Provider<NetworkObservableProvider> networkObservableProvider,
      Provider<Context> contextProvider) {
    return new SoundEffectsDao_Factory(apiServiceProvider, networkSchedulerProvider, authDaoProvider, cacheProvider, networkObservableProvider, contextProvider);
  }

  /**
   * Same argument order as get(), with the Context last.
   */
  public static SoundEffectsDao newInstance(ApiService apiService,
      Scheduler networkScheduler, AuthDao authDao, CacheProvider cacheProvider,
      NetworkObservableProvider networkObservableProvider, Context context) {
    return new SoundEffectsDao(apiService, networkScheduler, authDao, cacheProvider, networkObservableProvider, context);
  }
}
