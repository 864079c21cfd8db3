/*
 * Fills the data-access and preference dependencies of a FenmeLioJobService that was created
 * elsewhere, by assigning its fields. The component passes three providers to create, then calls
 * injectMembers on each service instance, and every call asks the providers again rather than
 * reusing earlier values.
 */
package com.qualarel.zumba.analytics.fenmelio;

import com.qualarel.zumba.dao.FenmeLioApiDao;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets three fields on an existing FenmeLioJobService. None is wrapped in Lazy, so each provider
 * is called once per injectMembers call, in the order database DAO, API DAO, preferences.
 */
public final class FenmeLioJobService_MembersInjector
    implements MembersInjector<FenmeLioJobService> {
  private final Provider<FenmeLioDbRxDao> fenmeLioDbDaoProvider;

  private final Provider<FenmeLioApiDao> fenmeLioApiDaoProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FenmeLioJobService_MembersInjector(
      Provider<FenmeLioDbRxDao> fenmeLioDbDaoProvider,
      Provider<FenmeLioApiDao> fenmeLioApiDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.fenmeLioDbDaoProvider = fenmeLioDbDaoProvider;
    this.fenmeLioApiDaoProvider = fenmeLioApiDaoProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * The argument order must match the constructor: database DAO, then API DAO, then preferences.
   */
  public static MembersInjector<FenmeLioJobService> create(
      Provider<FenmeLioDbRxDao> fenmeLioDbDaoProvider,
      Provider<FenmeLioApiDao> fenmeLioApiDaoProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new FenmeLioJobService_MembersInjector(
        fenmeLioDbDaoProvider, fenmeLioApiDaoProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(FenmeLioJobService instance) {
    // Each get() runs on every injectMembers call, so whether two services share a DAO depends
    // only on how the provider is scoped.
    injectFenmeLioDbDao(instance, fenmeLioDbDaoProvider.get());
    injectFenmeLioApiDao(instance, fenmeLioApiDaoProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Public static setters let a component inject a single field directly; they only assign, so a
   * null argument is stored as is.
   */
  public static void injectFenmeLioDbDao(
      FenmeLioJobService instance, FenmeLioDbRxDao fenmeLioDbDao) {
    instance.fenmeLioDbDao = fenmeLioDbDao;
  }

  public static void injectFenmeLioApiDao(
      FenmeLioJobService instance, FenmeLioApiDao fenmeLioApiDao) {
    instance.fenmeLioApiDao = fenmeLioApiDao;
  }

  public static void injectUserPreferences(
      FenmeLioJobService instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
