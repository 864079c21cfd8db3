/*
 * Gives Dagger the CategoryParams by asking the supplied CategoryContainerFragment.Module to
 * derive them from a fragment. The fragment comes from its provider on every get, so the params
 * follow whatever fragment instance that provider returns.
 */
package com.qualarel.zumba.view.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoryContainerFragment_Module_ProvideCategoryParamsFactory implements Factory<CategoryParams> {
  private final CategoryContainerFragment.Module module;

  private final Provider<CategoryContainerFragment> fragmentProvider;

  public CategoryContainerFragment_Module_ProvideCategoryParamsFactory(
      CategoryContainerFragment.Module module,
      Provider<CategoryContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public CategoryParams get() {
    return provideCategoryParams(module, fragmentProvider.get());
  }

  public static CategoryContainerFragment_Module_ProvideCategoryParamsFactory create(
      CategoryContainerFragment.Module module,
      Provider<CategoryContainerFragment> fragmentProvider) {
    return new CategoryContainerFragment_Module_ProvideCategoryParamsFactory(module, fragmentProvider);
  }

  public static CategoryParams provideCategoryParams(CategoryContainerFragment.Module instance,
      CategoryContainerFragment fragment) {
    // If the module returns null, this throws a NullPointerException with the message shown, so a
    // missing value never reaches consumers.
    return Preconditions.checkNotNull(instance.provideCategoryParams(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
