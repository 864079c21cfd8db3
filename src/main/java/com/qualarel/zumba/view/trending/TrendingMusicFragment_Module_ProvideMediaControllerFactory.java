/*
 * Dagger factory that supplies a SimpleMediaController by calling provideMediaController on the
 * stored TrendingMusicFragment.Module. get and the static method take the same path, so the module
 * decides whether a new or shared controller is returned.
 */
package com.qualarel.zumba.view.trending;

import com.qualarel.zumba.view.categories.SimpleMediaController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrendingMusicFragment_Module_ProvideMediaControllerFactory implements Factory<SimpleMediaController> {
  private final TrendingMusicFragment.Module module;

  public TrendingMusicFragment_Module_ProvideMediaControllerFactory(TrendingMusicFragment.Module module) {
    this.module = module;
  }

  @Override
  public SimpleMediaController get() {
    return provideMediaController(module);
  }

  public static TrendingMusicFragment_Module_ProvideMediaControllerFactory create(TrendingMusicFragment.Module module) {
    return new TrendingMusicFragment_Module_ProvideMediaControllerFactory(module);
  }

  public static SimpleMediaController provideMediaController(TrendingMusicFragment.Module instance) {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // passing the null on.
    return Preconditions.checkNotNull(instance.provideMediaController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
