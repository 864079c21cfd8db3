/*
 * Builds a HomePresenter from a HomeDao, a UI scheduler and Resources. get() resolves all three
 * providers and calls the constructor, producing a separate presenter per call; newInstance does
 * the same from values the caller already holds.
 */
package com.qualarel.zumba.view.home;

import android.content.res.Resources;

import com.qualarel.zumba.dao.HomeDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeDao> homeDaoProvider;

  private final Provider<rx.Scheduler> uiSchedulerProvider;

  private final Provider<Resources> resourcesProvider;

  public HomePresenter_Factory(
      Provider<HomeDao> homeDaoProvider,
      Provider<rx.Scheduler> uiSchedulerProvider,
      Provider<Resources> resourcesProvider) {
    this.homeDaoProvider = homeDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public HomePresenter get() {
    // Arguments are resolved left to right in constructor parameter order. If the HomePresenter
    // constructor changes its parameters, this call, newInstance and the provider fields must
    // change together.
    return new HomePresenter(
        homeDaoProvider.get(), uiSchedulerProvider.get(), resourcesProvider.get());
  }

  public static HomePresenter_Factory create(
      Provider<HomeDao> homeDaoProvider,
      Provider<rx.Scheduler> uiSchedulerProvider,
      Provider<Resources> resourcesProvider) {
    return new HomePresenter_Factory(homeDaoProvider, uiSchedulerProvider, resourcesProvider);
  }

  public static HomePresenter newInstance(
      HomeDao homeDao, rx.Scheduler uiScheduler, Resources resources) {
    return new HomePresenter(homeDao, uiScheduler, resources);
  }
}
