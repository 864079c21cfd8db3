/*
 * Supplies a category error by asking a fragment module instance to derive it from the
 * categories-list fragment. The result may be null, as the annotations mark.
 */
package com.qualarel.zumba.view.categories.list;

import com.qualarel.zumba.api.model.CategoryError;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class CategoriesListFragment_Module_ProvideCategoryErrorFactory implements Factory<CategoryError> {
  /**
   * The module instance is fixed at construction, while the fragment is pulled from its provider
   * again on every get.
   */
  private final CategoriesListFragment.Module module;

  private final Provider<CategoriesListFragment> fragmentProvider;

  public CategoriesListFragment_Module_ProvideCategoryErrorFactory(
      CategoriesListFragment.Module module,
      Provider<CategoriesListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  @Nullable
  public CategoryError get() {
    return provideCategoryError(module, fragmentProvider.get());
  }

  public static CategoriesListFragment_Module_ProvideCategoryErrorFactory create(
      CategoriesListFragment.Module module,
      Provider<CategoriesListFragment> fragmentProvider) {
    return new CategoriesListFragment_Module_ProvideCategoryErrorFactory(module, fragmentProvider);
  }

  /**
   * Static so the module method can be reached without a factory. It only forwards, so any null
   * comes from the module's provideCategoryError.
   */
  @Nullable
  public static CategoryError provideCategoryError(CategoriesListFragment.Module instance,
      CategoriesListFragment fragment) {
    return instance.provideCategoryError(fragment);
  }
}
