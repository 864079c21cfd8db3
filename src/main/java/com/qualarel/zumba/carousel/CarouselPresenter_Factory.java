/*
 * Supplies CarouselPresenter objects to Dagger from an activity, a featured DAO, a UI scheduler
 * and a FeaturedScreen. Each get() reads all four providers and builds a new presenter.
 * newInstance() does the same from values the caller already holds.
 */
package com.qualarel.zumba.carousel;

import android.app.Activity;

import com.qualarel.zumba.dao.FeaturedDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class CarouselPresenter_Factory implements Factory<CarouselPresenter> {
  private final Provider<Activity> activityProvider;

  private final Provider<FeaturedDao> featuredDaoProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  /**
   * Passed fourth, after the scheduler, to match the order of the presenter constructor's
   * parameters.
   */
  private final Provider<FeaturedScreen> featuredScreenProvider;

  public CarouselPresenter_Factory(
      Provider<Activity> activityProvider,
      Provider<FeaturedDao> featuredDaoProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<FeaturedScreen> featuredScreenProvider) {
    this.activityProvider = activityProvider;
    this.featuredDaoProvider = featuredDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.featuredScreenProvider = featuredScreenProvider;
  }

  @Override
  public CarouselPresenter get() {
    // Nothing is cached here: two calls give two presenters, even if the providers return the same
    // activity and DAO.
    return new CarouselPresenter(activityProvider.get(), featuredDaoProvider.get(), uiSchedulerProvider.get(), featuredScreenProvider.get());
  }

  public static CarouselPresenter_Factory create(Provider<Activity> activityProvider,
      Provider<FeaturedDao> featuredDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<FeaturedScreen> featuredScreenProvider) {
    return new CarouselPresenter_Factory(activityProvider, featuredDaoProvider, uiSchedulerProvider, featuredScreenProvider);
  }

  public static CarouselPresenter newInstance(Activity activity, FeaturedDao featuredDao,
      Scheduler uiScheduler, FeaturedScreen featuredScreen) {
    return new CarouselPresenter(activity, featuredDao, uiScheduler, featuredScreen);
  }
}
