/*
 * Produces a SimpleMediaController by calling provideMediaController on a stored Module.Companion
 * instance, with no other inputs. Each get() calls the module again, and a null return becomes a
 * NullPointerException.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  private final VideoCategoryDetailsFragment.Module.Companion module;

  public VideoCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory(
      VideoCategoryDetailsFragment.Module.Companion module) {
    this.module = module;
  }

  @Override
  public SimpleMediaController get() {
    return provideMediaController(module);
  }

  public static VideoCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory create(
      VideoCategoryDetailsFragment.Module.Companion module) {
    return new VideoCategoryDetailsFragment_Module_Companion_ProvideMediaControllerFactory(module);
  }

  public static SimpleMediaController provideMediaController(
      VideoCategoryDetailsFragment.Module.Companion module) {
    // This factory caches nothing. Whether callers share one controller depends entirely on what
    // the module method returns on each call.
    return Preconditions.checkNotNull(module.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
