/*
 * Supplies a FilterPresenter from the static AddSongsFragment.Module.filterPresenter method,
 * feeding it an Analytics value from the held provider. No module instance is stored because the
 * target method is static.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSongsFragment_Module_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public AddSongsFragment_Module_FilterPresenterFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    // Analytics is read on each call, and the result passes through the null check below.
    return filterPresenter(analyticsProvider.get());
  }

  public static AddSongsFragment_Module_FilterPresenterFactory create(
      Provider<Analytics> analyticsProvider) {
    return new AddSongsFragment_Module_FilterPresenterFactory(analyticsProvider);
  }

  public static FilterPresenter filterPresenter(Analytics analytics) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNull(AddSongsFragment.Module.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
