/*
 * Supplies a FilterPresenter by calling filterPresenter on a held
 * AddSongsFragment.Module.Companion instance, passing an Analytics value fetched from its
 * provider. get defers to the static filterPresenter helper, which throws if the module returns
 * null.
 */
package com.qualarel.zumba.view.addsongs;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.view.filter.FilterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddSongsFragment_Module_Companion_FilterPresenterFactory implements Factory<FilterPresenter> {
  private final AddSongsFragment.Module.Companion module;

  private final Provider<Analytics> analyticsProvider;

  public AddSongsFragment_Module_Companion_FilterPresenterFactory(
      AddSongsFragment.Module.Companion module, Provider<Analytics> analyticsProvider) {
    // Both references are kept; analytics is fetched again on every get.
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FilterPresenter get() {
    return filterPresenter(module, analyticsProvider.get());
  }

  public static AddSongsFragment_Module_Companion_FilterPresenterFactory create(
      AddSongsFragment.Module.Companion module, Provider<Analytics> analyticsProvider) {
    return new AddSongsFragment_Module_Companion_FilterPresenterFactory(module, analyticsProvider);
  }

  public static FilterPresenter filterPresenter(AddSongsFragment.Module.Companion instance,
      Analytics analytics) {
    // checkNotNull turns a null result into a NullPointerException carrying the message shown, so
    // callers of get never receive null.
    return Preconditions.checkNotNull(instance.filterPresenter(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
