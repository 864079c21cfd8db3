/*
 * Exposes the ActivityCallbacks supplied by ActivityCallbacksModule as a Dagger factory: get
 * delegates to the static activityCallbacks, which calls the module's activityCallbacks method and
 * rejects a null result.
 */
package com.qualarel.zumba.shared.activitycallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityCallbacksModule_ActivityCallbacksFactory implements Factory<ActivityCallbacks> {
  private final ActivityCallbacksModule module;

  public ActivityCallbacksModule_ActivityCallbacksFactory(ActivityCallbacksModule module) {
    this.module = module;
  }

  @Override
  public ActivityCallbacks get() {
    return activityCallbacks(module);
  }

  public static ActivityCallbacksModule_ActivityCallbacksFactory create(
      ActivityCallbacksModule module) {
    return new ActivityCallbacksModule_ActivityCallbacksFactory(module);
  }

  public static ActivityCallbacks activityCallbacks(ActivityCallbacksModule instance) {
    // A null from the module throws a NullPointerException with this message instead of being
    // passed on to the caller.
    return Preconditions.checkNotNull(instance.activityCallbacks(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
