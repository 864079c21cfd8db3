/*
 * Gives Dagger the CategoryParams by calling the static
 * MusicCategoryDetailsFragment.Module.provideCategoryParams with the fragment from its provider.
 * Unlike the Companion-based factory above, it holds no module instance.
 */
package com.qualarel.zumba.view.categories.details.music;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicCategoryDetailsFragment_Module_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  private final Provider<MusicCategoryDetailsFragment> fragmentProvider;

  public MusicCategoryDetailsFragment_Module_ProvideCategoryParamsFactory(
      Provider<MusicCategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(fragmentProvider.get());
  }

  public static MusicCategoryDetailsFragment_Module_ProvideCategoryParamsFactory create(
      Provider<MusicCategoryDetailsFragment> fragmentProvider) {
    return new MusicCategoryDetailsFragment_Module_ProvideCategoryParamsFactory(fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(MusicCategoryDetailsFragment fragment) {
    // The fragment is fetched on every get, and a null result throws a NullPointerException with
    // the message shown.
    return Preconditions.checkNotNull(MusicCategoryDetailsFragment.Module.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
