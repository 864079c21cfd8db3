/*
 * Supplies a FilterPresenter by resolving Analytics and passing it to filterPresenter on a held
 * SearchFragment.Module.Companion object. Unlike the static-module factory beside it, this variant
 * needs that object.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragment_Module_Companion_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final SearchFragment.Module.Companion module;

  private final Provider<Analytics> analyticsProvider;

  public SearchFragment_Module_Companion_FilterPresenterFactory(
      SearchFragment.Module.Companion module, Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    // Analytics is fetched from its provider on every call, and each call runs the module method
    // again; nothing is cached here.
    return filterPresenter(module, analyticsProvider.get());
  }

  public static SearchFragment_Module_Companion_FilterPresenterFactory create(
      SearchFragment.Module.Companion module, Provider<Analytics> analyticsProvider) {
    return new SearchFragment_Module_Companion_FilterPresenterFactory(module, analyticsProvider);
  }

  public static FilterPresenter filterPresenter(SearchFragment.Module.Companion instance,
      Analytics analytics) {
    // A null result throws NullPointerException with the message below, so it never reaches the
    // injection site.
    return Preconditions.checkNotNull(instance.filterPresenter(analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
