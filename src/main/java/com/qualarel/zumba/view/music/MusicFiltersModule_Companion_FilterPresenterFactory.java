/*
 * Produces a FilterPresenter by calling filterPresenter on a held MusicFiltersModule.Companion
 * instance with Analytics from the stored provider, and rejects a null result.
 */
package com.qualarel.zumba.view.music;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicFiltersModule_Companion_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final MusicFiltersModule.Companion module;

  private final Provider<Analytics> analyticsProvider;

  public MusicFiltersModule_Companion_FilterPresenterFactory(MusicFiltersModule.Companion module,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    // Analytics is resolved again on each get() and then routed through the static helper, so both
    // entry points share the same null check.
    return filterPresenter(module, analyticsProvider.get());
  }

  public static MusicFiltersModule_Companion_FilterPresenterFactory create(
      MusicFiltersModule.Companion module, Provider<Analytics> analyticsProvider) {
    return new MusicFiltersModule_Companion_FilterPresenterFactory(module, analyticsProvider);
  }

  public static FilterPresenter filterPresenter(MusicFiltersModule.Companion instance,
      Analytics analytics) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // companion method returns null, instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
