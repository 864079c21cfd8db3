/*
 * Builds categories-list presenters from a category and a category error, each taken from its own
 * provider when get runs.
 */
package com.qualarel.zumba.view.categories.list;

import com.qualarel.zumba.api.model.Category;
import com.qualarel.zumba.api.model.CategoryError;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesListPresenter_Factory
    implements Factory<CategoriesListPresenter> {
  private final Provider<Category> categoryProvider;

  private final Provider<CategoryError> categoryErrorProvider;

  public CategoriesListPresenter_Factory(Provider<Category> categoryProvider,
      Provider<CategoryError> categoryErrorProvider) {
    this.categoryProvider = categoryProvider;
    this.categoryErrorProvider = categoryErrorProvider;
  }

  /**
   * Each call resolves both providers and constructs a new presenter. No null check is made here,
   * so a null from either provider reaches the constructor unchanged.
   */
  @Override
  public CategoriesListPresenter get() {
    return new CategoriesListPresenter(categoryProvider.get(), categoryErrorProvider.get());
  }

  public static CategoriesListPresenter_Factory create(
      Provider<Category> categoryProvider,
      Provider<CategoryError> categoryErrorProvider) {
    return new CategoriesListPresenter_Factory(categoryProvider, categoryErrorProvider);
  }

  /**
   * Takes the two values directly, in the same order as get, for callers that already hold them.
   */
  public static CategoriesListPresenter newInstance(Category category,
      CategoryError categoryError) {
    return new CategoriesListPresenter(category, categoryError);
  }
}
