/*
 * Supplies a Category by asking the fragment module to derive it from the categories-list
 * fragment. get may return null, as marked.
 */
package com.qualarel.zumba.view.categories.list;

import com.qualarel.zumba.api.model.Category;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class CategoriesListFragment_Module_ProvideCategoryFactory implements Factory<Category> {
  private final CategoriesListFragment.Module module;

  private final Provider<CategoriesListFragment> fragmentProvider;

  public CategoriesListFragment_Module_ProvideCategoryFactory(
      CategoriesListFragment.Module module,
      Provider<CategoriesListFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Resolves the fragment from its provider on each call. It forwards the fragment, with the
   * stored module, to the static helper, which returns whatever the module gives, null included.
   */
  @Override
  @Nullable
  public Category get() {
    return provideCategory(module, fragmentProvider.get());
  }

  public static CategoriesListFragment_Module_ProvideCategoryFactory create(
      CategoriesListFragment.Module module,
      Provider<CategoriesListFragment> fragmentProvider) {
    return new CategoriesListFragment_Module_ProvideCategoryFactory(module, fragmentProvider);
  }

  /**
   * Public and static so other code can call the module method with a fragment it already holds,
   * skipping the provider.
   */
  @Nullable
  public static Category provideCategory(CategoriesListFragment.Module instance,
      CategoriesListFragment fragment) {
    return instance.provideCategory(fragment);
  }
}
