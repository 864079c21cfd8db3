/*
 * Gives Dagger the CategoryParams for a MusicCategoryDetailsFragment by calling
 * provideCategoryParams on the module's Companion object with the fragment from its provider. Each
 * get resolves the fragment again and calls the Companion method again, so no params object is
 * cached here.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  /**
   * Companion instance supplied at construction; its method does the actual derivation of the
   * params.
   */
  private final MusicCategoryDetailsFragment.Module.Companion module;

  private final Provider<MusicCategoryDetailsFragment> fragmentProvider;

  public MusicCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory(
      MusicCategoryDetailsFragment.Module.Companion module,
      Provider<MusicCategoryDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(module, fragmentProvider.get());
  }

  public static MusicCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory create(
      MusicCategoryDetailsFragment.Module.Companion module,
      Provider<MusicCategoryDetailsFragment> fragmentProvider) {
    return new MusicCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory(module, fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(MusicCategoryDetailsFragment.Module.Companion instance,
      MusicCategoryDetailsFragment fragment) {
    // If the Companion method returns null, this throws a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(instance.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
