/*
 * Yields CategoryParams by passing the VolumeFragment from fragmentProvider to
 * provideCategoryParams on the VolumeFragment.Module.Companion instance held here. Each get()
 * reads the fragment again and repeats the derivation, caching nothing.
 */
package com.qualarel.zumba.view.categories.details.volume;

import com.qualarel.zumba.view.categories.CategoryParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VolumeFragment_Module_Companion_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  private final VolumeFragment.Module.Companion module;

  private final Provider<VolumeFragment> fragmentProvider;

  public VolumeFragment_Module_Companion_ProvideCategoryParamsFactory(
      VolumeFragment.Module.Companion module, Provider<VolumeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(module, fragmentProvider.get());
  }

  public static VolumeFragment_Module_Companion_ProvideCategoryParamsFactory create(VolumeFragment.Module.Companion module,
      Provider<VolumeFragment> fragmentProvider) {
    return new VolumeFragment_Module_Companion_ProvideCategoryParamsFactory(module, fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(VolumeFragment.Module.Companion instance,
      VolumeFragment fragment) {
    // Preconditions.checkNotNull throws NullPointerException with this message when the companion
    // returns null. A missing value therefore fails at lookup rather than being passed on to
    // whatever consumes the params.
    return Preconditions.checkNotNull(instance.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
