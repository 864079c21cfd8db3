/*
 * Creates FeedbackPresenter objects from a Scheduler and a user DAO. get() resolves both providers
 * on each call, create wraps providers in a factory, and newInstance builds from values already
 * resolved.
 */
package com.qualarel.zumba.view.feedback;

import com.qualarel.zumba.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<UserDao> userDaoProvider;

  public FeedbackPresenter_Factory(
      Provider<Scheduler> uiSchedulerProvider, Provider<UserDao> userDaoProvider) {
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // A new presenter is built on every call; none is kept.
    return new FeedbackPresenter(uiSchedulerProvider.get(), userDaoProvider.get());
  }

  public static FeedbackPresenter_Factory create(
      Provider<Scheduler> uiSchedulerProvider, Provider<UserDao> userDaoProvider) {
    return new FeedbackPresenter_Factory(uiSchedulerProvider, userDaoProvider);
  }

  public static FeedbackPresenter newInstance(Scheduler uiScheduler, UserDao userDao) {
    return new FeedbackPresenter(uiScheduler, userDao);
  }
}
