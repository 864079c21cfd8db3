/*
 * Builds a NavigationActivityPresenter from eleven providers, one for each constructor argument of
 * the presenter. The constructor and create only store the providers. Nothing is resolved until
 * get, which asks each provider for a value in argument order and hands the results straight to
 * the presenter constructor. Every get call therefore makes a new presenter. newInstance does the
 * same construction from values the caller has already resolved, without going through any
 * provider.
 */
package com.qualarel.zumba.view.navigation;

import qualarel.com.zumbacommons.extensions.AppRatePresenter;
import com.qualarel.zumba.dao.AppStartRequestsManager;
import com.qualarel.zumba.dao.ForegroundNotifier;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.firebase.FirebaseAuthenticator;
import com.qualarel.zumba.migration.MigrationManager;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.shared.MaintenanceManager;
import com.qualarel.zumba.update.AppUpdateManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class NavigationActivityPresenter_Factory implements Factory<NavigationActivityPresenter> {
  /**
   * Both scheduler providers have the type Provider<Scheduler>, so the compiler cannot catch them
   * being swapped. Here the network one must come first and the UI one second, matching the
   * presenter's first two constructor parameters.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AppUpdateManager> appUpdateManagerProvider;

  private final Provider<MaintenanceManager> maintenanceManagerProvider;

  private final Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider;

  private final Provider<AppStartRequestsManager> appStartManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ForegroundNotifier> foregroundNotifierProvider;

  /**
   * Despite the field name, this supplies the AppRatePresenter, which is the eleventh and last
   * argument passed to the presenter.
   */
  private final Provider<AppRatePresenter> appRateManagerProvider;

  /**
   * The constructor only stores the providers and checks none of them. A null provider is not
   * noticed here; it fails with a NullPointerException the first time get calls it.
   */
  public NavigationActivityPresenter_Factory(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<MaintenanceManager> maintenanceManagerProvider,
      Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider,
      Provider<AppStartRequestsManager> appStartManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ForegroundNotifier> foregroundNotifierProvider,
      Provider<AppRatePresenter> appRateManagerProvider) {
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.migrationManagerProvider = migrationManagerProvider;
    this.userDaoProvider = userDaoProvider;
    this.appUpdateManagerProvider = appUpdateManagerProvider;
    this.maintenanceManagerProvider = maintenanceManagerProvider;
    this.firebaseAuthenticatorProvider = firebaseAuthenticatorProvider;
    this.appStartManagerProvider = appStartManagerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.foregroundNotifierProvider = foregroundNotifierProvider;
    this.appRateManagerProvider = appRateManagerProvider;
  }

  @Override
  public NavigationActivityPresenter get() {
    // Each provider is queried again on every call, so whether two presenters share a dependency
    // depends on how that provider is scoped, not on this factory. The calls run left to right. If
    // any provider throws, the exception leaves get and no presenter is built.
    return new NavigationActivityPresenter(networkSchedulerProvider.get(), uiSchedulerProvider.get(), migrationManagerProvider.get(), userDaoProvider.get(), appUpdateManagerProvider.get(), maintenanceManagerProvider.get(), firebaseAuthenticatorProvider.get(), appStartManagerProvider.get(), appPreferencesProvider.get(), foregroundNotifierProvider.get(), appRateManagerProvider.get());
  }

  /**
   * Behaves the same as the constructor; it is a static entry point that returns a factory holding
   * the same eleven providers in the same order.
   */
  public static NavigationActivityPresenter_Factory create(
      Provider<Scheduler> networkSchedulerProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<MigrationManager> migrationManagerProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AppUpdateManager> appUpdateManagerProvider,
      Provider<MaintenanceManager> maintenanceManagerProvider,
      Provider<FirebaseAuthenticator> firebaseAuthenticatorProvider,
      Provider<AppStartRequestsManager> appStartManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ForegroundNotifier> foregroundNotifierProvider,
      Provider<AppRatePresenter> appRateManagerProvider) {
    return new NavigationActivityPresenter_Factory(networkSchedulerProvider, uiSchedulerProvider, migrationManagerProvider, userDaoProvider, appUpdateManagerProvider, maintenanceManagerProvider, firebaseAuthenticatorProvider, appStartManagerProvider, appPreferencesProvider, foregroundNotifierProvider, appRateManagerProvider);
  }

  /**
   * Takes already-resolved dependencies in the same order as the providers, with the network
   * scheduler before the UI scheduler, and builds a presenter without consulting any provider.
   */
  public static NavigationActivityPresenter newInstance(Scheduler networkScheduler,
      Scheduler uiScheduler, MigrationManager migrationManager, UserDao userDao,
      AppUpdateManager appUpdateManager, MaintenanceManager maintenanceManager,
      FirebaseAuthenticator firebaseAuthenticator, AppStartRequestsManager appStartManager,
      AppPreferences appPreferences, ForegroundNotifier foregroundNotifier,
      AppRatePresenter appRatePresenter) {
    return new NavigationActivityPresenter(networkScheduler, uiScheduler, migrationManager, userDao, appUpdateManager, maintenanceManager, firebaseAuthenticator, appStartManager, appPreferences, foregroundNotifier, appRatePresenter);
  }
}
