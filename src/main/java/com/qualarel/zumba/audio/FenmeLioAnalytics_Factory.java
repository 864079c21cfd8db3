package com.qualarel.zumba.audio;

import com.qualarel.zumba.analytics.fenmelio.JobDispatcher;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FenmeLioAnalytics from a DAO and a job dispatcher. It holds providers rather than
 * instances, so both dependencies are resolved on each get.
 */
public final class FenmeLioAnalytics_Factory
    implements Factory<FenmeLioAnalytics> {
  private final Provider<FenmeLioDbRxDao> fenmeLioDbDaoProvider;

  private final Provider<JobDispatcher> jobDispatcherProvider;

  public FenmeLioAnalytics_Factory(
      Provider<FenmeLioDbRxDao> fenmeLioDbDaoProvider, Provider<JobDispatcher> jobDispatcherProvider) {
    this.fenmeLioDbDaoProvider = fenmeLioDbDaoProvider;
    this.jobDispatcherProvider = jobDispatcherProvider;
  }

  @Override
  public FenmeLioAnalytics get() {
    // Each call queries both providers again and constructs a new FenmeLioAnalytics. The DAO is
    // resolved before the dispatcher.
    return newInstance(fenmeLioDbDaoProvider.get(), jobDispatcherProvider.get());
  }

  public static FenmeLioAnalytics_Factory create(
      Provider<FenmeLioDbRxDao> fenmeLioDbDaoProvider, Provider<JobDispatcher> jobDispatcherProvider) {
    return new FenmeLioAnalytics_Factory(fenmeLioDbDaoProvider, jobDispatcherProvider);
  }

  public static FenmeLioAnalytics newInstance(
      FenmeLioDbRxDao fenmeLioDbDao, JobDispatcher jobDispatcher) {
    return new FenmeLioAnalytics(fenmeLioDbDao, jobDispatcher);
  }
}
