/*
 * Supplies the UI Scheduler from SchedulersModule.provideUiScheduler. With no dependencies, only
 * the module instance is stored.
 */
package com.qualarel.zumba.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulersModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideUiSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideUiScheduler(module);
  }

  public static SchedulersModule_ProvideUiSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideUiSchedulerFactory(module);
  }

  /**
   * Proxies {@link SchedulersModule#provideUiScheduler()}.
   */
  public static Scheduler provideUiScheduler(SchedulersModule instance) {
    // Calls the module on every get, which returns MyAndroidSchedulers.mainThread(). A null from
    // that call is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
        instance.provideUiScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
