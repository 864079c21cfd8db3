/*
 * Yields a SimpleMediaController from the static VolumeFragment.Module.provideMediaController. The
 * factory keeps no state, so create() always hands out the single INSTANCE, while each get() still
 * calls the module method again.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeFragment_Module_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  private static final VolumeFragment_Module_ProvideMediaControllerFactory INSTANCE = new VolumeFragment_Module_ProvideMediaControllerFactory();

  @Override
  public SimpleMediaController get() {
    return provideMediaController();
  }

  public static VolumeFragment_Module_ProvideMediaControllerFactory create() {
    return INSTANCE;
  }

  public static SimpleMediaController provideMediaController() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(VolumeFragment.Module.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
