/*
 * Supplies a FilterPresenter through the static SearchFragment.Module.filterPresenter. Unlike the
 * Companion factory, it keeps no module object, only the Analytics provider.
 */
package com.qualarel.zumba.view.search;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchFragment_Module_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public SearchFragment_Module_FilterPresenterFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    // Resolves Analytics on every call and builds a presenter through the module method each time.
    return filterPresenter(analyticsProvider.get());
  }

  public static SearchFragment_Module_FilterPresenterFactory create(
      Provider<Analytics> analyticsProvider) {
    return new SearchFragment_Module_FilterPresenterFactory(analyticsProvider);
  }

  public static FilterPresenter filterPresenter(Analytics analytics) {
    // A null result throws NullPointerException with the message below.
    return Preconditions.checkNotNull(SearchFragment.Module.filterPresenter(analytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
