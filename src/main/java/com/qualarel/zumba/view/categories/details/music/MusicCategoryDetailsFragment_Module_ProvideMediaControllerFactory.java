/*
 * Gives Dagger a SimpleMediaController from the static, argument-free
 * MusicCategoryDetailsFragment.Module.provideMediaController.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicCategoryDetailsFragment_Module_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  /**
   * The factory has no state, so create returns this one shared instance. Each get still calls the
   * module method again and null-checks its result.
   */
  private static final MusicCategoryDetailsFragment_Module_ProvideMediaControllerFactory INSTANCE = new MusicCategoryDetailsFragment_Module_ProvideMediaControllerFactory();

  @Override
  public SimpleMediaController get() {
    return provideMediaController();
  }

  public static MusicCategoryDetailsFragment_Module_ProvideMediaControllerFactory create() {
    return INSTANCE;
  }

  public static SimpleMediaController provideMediaController() {
    return Preconditions.checkNotNull(MusicCategoryDetailsFragment.Module.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
