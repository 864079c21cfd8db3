/*
 * Builds a UserDao from an ApiService, two rx Schedulers and a CacheProvider by passing them to
 * DaoModule.provideUserDao. All four inputs come from Providers that are resolved only inside get.
 * As a result the factory can be created before those dependencies exist, and each get reaches the
 * module again.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.api.cache.CacheProvider;
import com.qualarel.zumba.dao.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class DaoModule_ProvideUserDaoFactory implements Factory<UserDao> {
  private final DaoModule module;

  private final Provider<ApiService> serviceProvider;

  /**
   * Both scheduler Providers share the type Scheduler, so they are told apart only by field and
   * argument position. Swapping them would still compile but would hand each scheduler to the
   * wrong parameter of provideUserDao.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<CacheProvider> cacheProvider;

  public DaoModule_ProvideUserDaoFactory(DaoModule module, Provider<ApiService> serviceProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> networkSchedulerProvider,
      Provider<CacheProvider> cacheProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public UserDao get() {
    // Argument order must match provideUserDao: service, ui scheduler, network scheduler, cache.
    return provideUserDao(module, serviceProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get(), cacheProvider.get());
  }

  public static DaoModule_ProvideUserDaoFactory create(DaoModule module,
      Provider<ApiService> serviceProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider, Provider<CacheProvider> cacheProvider) {
    return new DaoModule_ProvideUserDaoFactory(module, serviceProvider, uiSchedulerProvider, networkSchedulerProvider, cacheProvider);
  }

  public static UserDao provideUserDao(DaoModule instance, ApiService service,
      Scheduler uiScheduler, Scheduler networkScheduler, CacheProvider cacheProvider) {
    // Rejects a null UserDao with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserDao(service, uiScheduler, networkScheduler, cacheProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
