/*
 * Supplies a FilterPresenter by calling filterPresenter on a VideoFiltersModule.Companion
 * instance, with an Analytics value taken from a provider. get() and the static filterPresenter
 * share one path, and Preconditions.checkNotNull turns a null result from the module method into a
 * NullPointerException carrying the message shown.
 */
package com.qualarel.zumba.view.video;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoFiltersModule_Companion_FilterPresenterFactory implements Factory<FilterPresenter> {
  /**
   * Companion instance whose filterPresenter method builds the presenter. Nothing is cached here,
   * so each get() calls that method again.
   */
  private final VideoFiltersModule.Companion module;

  private final Provider<Analytics> analyticsProvider;

  public VideoFiltersModule_Companion_FilterPresenterFactory(VideoFiltersModule.Companion module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    return filterPresenter(module, analyticsProvider.get());
  }

  public static VideoFiltersModule_Companion_FilterPresenterFactory create(
      VideoFiltersModule.Companion module, Provider<Analytics> analyticsProvider) {
    return new VideoFiltersModule_Companion_FilterPresenterFactory(module, analyticsProvider);
  }

  public static FilterPresenter filterPresenter(VideoFiltersModule.Companion instance,
      Analytics analytics) {
    return Preconditions.checkNotNull(instance.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
