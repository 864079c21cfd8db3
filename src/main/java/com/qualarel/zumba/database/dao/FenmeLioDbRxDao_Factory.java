/*
 * Gives Dagger FenmeLioDbRxDao objects built from a network Scheduler, a FenmeLioDbDao and
 * AppPreferences, passed to the constructor in that order.
 */
package com.qualarel.zumba.database.dao;

import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Each get() resolves all three providers again and returns a new FenmeLioDbRxDao. Nothing is
 * cached here.
 */
public final class FenmeLioDbRxDao_Factory implements Factory<FenmeLioDbRxDao> {
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<FenmeLioDbDao> fenmeLioDbDaoProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * Keeps the providers as given; none of them is checked for null or called here.
   */
  public FenmeLioDbRxDao_Factory(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<FenmeLioDbDao> fenmeLioDbDaoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.fenmeLioDbDaoProvider = fenmeLioDbDaoProvider;
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public FenmeLioDbRxDao get() {
    return new FenmeLioDbRxDao(
        networkSchedulerProvider.get(),
        fenmeLioDbDaoProvider.get(),
        appPreferencesProvider.get());
  }

  /**
   * Wraps the three providers without resolving any of them; they are resolved only when get()
   * runs.
   */
  public static FenmeLioDbRxDao_Factory create(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<FenmeLioDbDao> fenmeLioDbDaoProvider,
      Provider<AppPreferences> appPreferencesProvider) {
    return new FenmeLioDbRxDao_Factory(
        networkSchedulerProvider, fenmeLioDbDaoProvider, appPreferencesProvider);
  }

  /**
   * Builds the object straight from values already in hand, bypassing the providers, with
   * arguments in the same order get() uses.
   */
  public static FenmeLioDbRxDao newInstance(
      Scheduler networkScheduler,
      FenmeLioDbDao fenmeLioDbDao,
      AppPreferences appPreferences) {
    return new FenmeLioDbRxDao(
        networkScheduler,
        fenmeLioDbDao,
        appPreferences);
  }
}
