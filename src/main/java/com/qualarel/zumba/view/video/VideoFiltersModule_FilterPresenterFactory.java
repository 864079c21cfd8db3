/*
 * Supplies a FilterPresenter through the static VideoFiltersModule.filterPresenter, so unlike the
 * companion-based factory it holds no module instance, only the analytics provider. A null result
 * from the module method is rejected with a NullPointerException.
 */
package com.qualarel.zumba.view.video;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoFiltersModule_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final Provider<Analytics> analyticsProvider;

  public VideoFiltersModule_FilterPresenterFactory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Each call resolves analytics again and invokes the module method. This class keeps no cached
   * presenter, so any sharing comes from how the factory is wrapped elsewhere.
   */
  @Override
  public FilterPresenter get() {
    return filterPresenter(analyticsProvider.get());
  }

  public static VideoFiltersModule_FilterPresenterFactory create(
      Provider<Analytics> analyticsProvider) {
    return new VideoFiltersModule_FilterPresenterFactory(analyticsProvider);
  }

  public static FilterPresenter filterPresenter(Analytics analytics) {
    return Preconditions.checkNotNull(VideoFiltersModule.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
