/*
 * Supplies CategoryParams by asking a Module.Companion object to derive them from the current
 * VideoCategoryDetailsFragment. get() resolves the fragment through its provider on every call. It
 * then delegates to the static provideCategoryParams, which rejects a null result.
 */
package com.qualarel.zumba.view.categories.details.video;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  private final VideoCategoryDetailsFragment.Module.Companion module;

  private final Provider<VideoCategoryDetailsFragment> fragmentProvider;

  public VideoCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory(
      VideoCategoryDetailsFragment.Module.Companion module,
      Provider<VideoCategoryDetailsFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(module, fragmentProvider.get());
  }

  public static VideoCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory create(
      VideoCategoryDetailsFragment.Module.Companion module,
      Provider<VideoCategoryDetailsFragment> fragmentProvider) {
    return new VideoCategoryDetailsFragment_Module_Companion_ProvideCategoryParamsFactory(module, fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(
      VideoCategoryDetailsFragment.Module.Companion module,
      VideoCategoryDetailsFragment fragment) {
    // A null from the module method throws a NullPointerException with this message. The missing
    // value therefore fails here instead of being handed on to whatever consumes CategoryParams.
    return Preconditions.checkNotNull(module.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
