/*
 * Dagger factory that supplies the CategoryParams for the trending list by calling
 * provideMusicListParams on the stored TrendingMusicFragment.Module. get simply delegates to the
 * static method, which any caller holding a module can use directly.
 */
package com.qualarel.zumba.view.trending;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrendingMusicFragment_Module_ProvideMusicListParamsFactory implements Factory<CategoryParams> {
  private final TrendingMusicFragment.Module module;

  public TrendingMusicFragment_Module_ProvideMusicListParamsFactory(TrendingMusicFragment.Module module) {
    this.module = module;
  }

  @Override
  public CategoryParams get() {
    return provideMusicListParams(module);
  }

  public static TrendingMusicFragment_Module_ProvideMusicListParamsFactory create(TrendingMusicFragment.Module module) {
    return new TrendingMusicFragment_Module_ProvideMusicListParamsFactory(module);
  }

  public static CategoryParams provideMusicListParams(TrendingMusicFragment.Module instance) {
    // A null from the module fails here with a NullPointerException carrying this message, so
    // consumers never receive null.
    return Preconditions.checkNotNull(instance.provideMusicListParams(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
