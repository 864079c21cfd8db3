/*
 * Yields a SimpleMediaController by calling provideMediaController on a held
 * VolumeFragment.Module.Companion, which takes no inputs. Each get() calls the companion again, so
 * whether callers share one controller depends on the companion or on scoping applied around this
 * factory.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeFragment_Module_Companion_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  private final VolumeFragment.Module.Companion module;

  public VolumeFragment_Module_Companion_ProvideMediaControllerFactory(
      VolumeFragment.Module.Companion module) {
    this.module = module;
  }

  @Override
  public SimpleMediaController get() {
    return provideMediaController(module);
  }

  public static VolumeFragment_Module_Companion_ProvideMediaControllerFactory create(
      VolumeFragment.Module.Companion module) {
    return new VolumeFragment_Module_Companion_ProvideMediaControllerFactory(module);
  }

  public static SimpleMediaController provideMediaController(VolumeFragment.Module.Companion instance) {
    // A null result from the companion raises NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
