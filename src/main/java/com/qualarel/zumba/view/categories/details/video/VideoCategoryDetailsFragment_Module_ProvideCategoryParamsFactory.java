/*
 * Supplies CategoryParams through the static Module.provideCategoryParams method, taking the
 * fragment from a provider on each get(). Unlike the Companion-based factory, it holds no module
 * object, only the fragment provider.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCategoryDetailsFragment_Module_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  private final Provider<VideoCategoryDetailsFragment> fragmentProvider;

  public VideoCategoryDetailsFragment_Module_ProvideCategoryParamsFactory(
      Provider<VideoCategoryDetailsFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(fragmentProvider.get());
  }

  public static VideoCategoryDetailsFragment_Module_ProvideCategoryParamsFactory create(Provider<VideoCategoryDetailsFragment> fragmentProvider) {
    return new VideoCategoryDetailsFragment_Module_ProvideCategoryParamsFactory(fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(VideoCategoryDetailsFragment fragment) {
    // A null from the module method ends in a NullPointerException with this message instead of a
    // null CategoryParams.
    return Preconditions.checkNotNull(VideoCategoryDetailsFragment.Module.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
