/*
 * Supplies a SimpleMediaController from the static Module.provideMediaController method. The
 * factory needs no inputs, so one shared factory object serves all callers.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  public VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory() {  }

  @Override
  public SimpleMediaController get() {
    return provideMediaController();
  }

  public static VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory create() {
    // Returns the same INSTANCE on every call. That field is declared below, but class
    // initialization finishes before an outside caller can run this static method, so it is not
    // null here.
    return INSTANCE;
  }

  public static SimpleMediaController provideMediaController() {
    return Preconditions.checkNotNull(VideoCategoryDetailsFragment.Module.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory INSTANCE = new VideoCategoryDetailsFragment_Module_ProvideMediaControllerFactory();
}
