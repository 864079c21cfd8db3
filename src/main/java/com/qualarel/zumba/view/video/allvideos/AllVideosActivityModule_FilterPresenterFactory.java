/*
 * Supplies a FilterPresenter by calling filterPresenter on a held AllVideosActivityModule
 * instance, passing an Analytics value from the provider. The static filterPresenter is the shared
 * path for both get() and direct callers, and it rejects a null result with a NullPointerException
 * carrying the message shown.
 */
package com.qualarel.zumba.view.video.allvideos;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AllVideosActivityModule_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final AllVideosActivityModule module;

  private final Provider<Analytics> analyticsProvider;

  public AllVideosActivityModule_FilterPresenterFactory(AllVideosActivityModule module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves analytics and calls the module on every invocation. Enforcing the method's activity
   * scope is left to whatever wraps this factory, since it caches nothing itself.
   */
  @Override
  public FilterPresenter get() {
    return filterPresenter(module, analyticsProvider.get());
  }

  public static AllVideosActivityModule_FilterPresenterFactory create(AllVideosActivityModule module,
      Provider<Analytics> analyticsProvider) {
    return new AllVideosActivityModule_FilterPresenterFactory(module, analyticsProvider);
  }

  public static FilterPresenter filterPresenter(AllVideosActivityModule instance,
      Analytics analytics) {
    return Preconditions.checkNotNull(instance.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
