/*
 * Yields CategoryParams from the static VolumeFragment.Module.provideCategoryParams, given the
 * fragment read from fragmentProvider on every get(). Unlike the Companion-based factory, it holds
 * no module instance, only the fragment provider.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VolumeFragment_Module_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  private final Provider<VolumeFragment> fragmentProvider;

  public VolumeFragment_Module_ProvideCategoryParamsFactory(
      Provider<VolumeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(fragmentProvider.get());
  }

  public static VolumeFragment_Module_ProvideCategoryParamsFactory create(
      Provider<VolumeFragment> fragmentProvider) {
    return new VolumeFragment_Module_ProvideCategoryParamsFactory(fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(VolumeFragment fragment) {
    // The static module method is called directly, and a null return becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(VolumeFragment.Module.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
