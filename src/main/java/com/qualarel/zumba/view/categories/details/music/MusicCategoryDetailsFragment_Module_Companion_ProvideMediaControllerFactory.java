/*
 * Gives Dagger a SimpleMediaController by calling provideMediaController on the stored
 * Module.Companion object. No other dependency is needed, so that object is the only state this
 * factory holds.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  private final MusicCategoryDetailsFragment.Module.Companion module;

  public MusicCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory(
      MusicCategoryDetailsFragment.Module.Companion module) {
    this.module = module;
  }

  @Override
  public SimpleMediaController get() {
    return provideMediaController(module);
  }

  public static MusicCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory create(
      MusicCategoryDetailsFragment.Module.Companion module) {
    return new MusicCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory(module);
  }

  public static SimpleMediaController provideMediaController(
      MusicCategoryDetailsFragment.Module.Companion instance) {
    // Each call asks the Companion for a controller and turns a null result into a
    // NullPointerException. Whether the same controller comes back each time is decided by the
    // Companion method, not by this factory.
    return Preconditions.checkNotNull(instance.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
