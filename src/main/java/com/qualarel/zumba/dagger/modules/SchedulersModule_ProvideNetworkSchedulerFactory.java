/*
 * Supplies the network Scheduler from SchedulersModule.provideNetworkScheduler. The factory holds
 * only the module because that method has no dependencies.
 */
package com.qualarel.zumba.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulersModule_ProvideNetworkSchedulerFactory implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideNetworkSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideNetworkScheduler(module);
  }

  public static SchedulersModule_ProvideNetworkSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideNetworkSchedulerFactory(module);
  }

  /**
   * Proxies {@link SchedulersModule#provideNetworkScheduler()}.
   */
  public static Scheduler provideNetworkScheduler(SchedulersModule instance) {
    // Each get calls the module again, which returns Schedulers.io(). A null from the module
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideNetworkScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
