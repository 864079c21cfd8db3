/*
 * Supplies the computation Scheduler by calling SchedulersModule.provideComputationScheduler. That
 * method takes no inputs, so the factory keeps only the module instance.
 */
package com.qualarel.zumba.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class SchedulersModule_ProvideComputationSchedulerFactory
    implements Factory<Scheduler> {
  private final SchedulersModule module;

  public SchedulersModule_ProvideComputationSchedulerFactory(SchedulersModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideComputationScheduler(module);
  }

  public static SchedulersModule_ProvideComputationSchedulerFactory create(SchedulersModule module) {
    return new SchedulersModule_ProvideComputationSchedulerFactory(module);
  }

  /**
   * Proxies {@link SchedulersModule#provideComputationScheduler()}.
   */
  public static Scheduler provideComputationScheduler(SchedulersModule instance) {
    // The module is called on every get, and the Singleton mark on the module method is not
    // enforced by this class. A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideComputationScheduler(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
