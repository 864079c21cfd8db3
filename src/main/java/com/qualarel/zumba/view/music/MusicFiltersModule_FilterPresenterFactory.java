/*
 * Builds a FilterPresenter through the static MusicFiltersModule.filterPresenter, so no module
 * instance is held and only the Analytics provider is stored.
 */
package com.qualarel.zumba.view.music;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicFiltersModule_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public MusicFiltersModule_FilterPresenterFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    // Analytics is read from its provider on every call before delegating.
    return filterPresenter(analyticsProvider.get());
  }

  public static MusicFiltersModule_FilterPresenterFactory create(
      Provider<Analytics> analyticsProvider) {
    return new MusicFiltersModule_FilterPresenterFactory(analyticsProvider);
  }

  public static FilterPresenter filterPresenter(Analytics analytics) {
    // A null from MusicFiltersModule.filterPresenter makes checkNotNull throw a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(MusicFiltersModule.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
