/*
 * Dagger factory for DeviceNameDao, which needs a Context plus two Scheduler instances. get()
 * resolves the three providers and builds a new DAO via newInstance.
 */
package com.qualarel.zumba.dao;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class DeviceNameDao_Factory implements Factory<DeviceNameDao> {
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * networkSchedulerProvider and uiSchedulerProvider share the type Provider<Scheduler>, so
   * swapping them would still compile yet hand the DAO the wrong schedulers; keep the order in
   * step with DeviceNameDao's constructor.
   */
  public DeviceNameDao_Factory(Provider<Context> contextProvider, Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  @Override
  public DeviceNameDao get() {
    return newInstance(contextProvider.get(), networkSchedulerProvider.get(), uiSchedulerProvider.get());
  }

  public static DeviceNameDao_Factory create(Provider<Context> contextProvider, Provider<Scheduler> networkSchedulerProvider, Provider<Scheduler> uiSchedulerProvider) {
    return new DeviceNameDao_Factory(contextProvider, networkSchedulerProvider, uiSchedulerProvider);
  }

  public static DeviceNameDao newInstance(Context context, Scheduler networkScheduler, Scheduler uiScheduler) {
    return new DeviceNameDao(context, networkScheduler, uiScheduler);
  }
}
