/*
 * Builds LoginPresenter instances from eight providers. get() pulls one value from each provider
 * and passes them, in constructor order, to newInstance, which calls the LoginPresenter
 * constructor. create() wraps the constructor for callers that hold providers. newInstance lets
 * code that already holds the dependencies skip the providers.
 */
package com.qualarel.zumba.view.login;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.api.ApiService;
import com.qualarel.zumba.dao.UserDao;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.utils.FacebookManager;
import com.qualarel.zumba.utils.LogoutHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<ApiService> apiServiceProvider;

  /**
   * Both scheduler providers have the same Scheduler type and are told apart only by position.
   * Swapping them in create or the constructor would still compile, but would hand the presenter
   * the network scheduler as its UI scheduler.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserDao> userDaoProvider;

  public LoginPresenter_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserDao> userDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.analyticsProvider = analyticsProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public LoginPresenter get() {
    // Nothing is cached here: each call builds a new LoginPresenter and calls get() on all eight
    // providers in order. Any sharing of instances has to come from the providers or from a
    // wrapper around this factory.
    return newInstance(apiServiceProvider.get(), uiSchedulerProvider.get(), networkSchedulerProvider.get(), userPreferencesProvider.get(), facebookManagerProvider.get(), logoutHelperProvider.get(), analyticsProvider.get(), userDaoProvider.get());
  }

  public static LoginPresenter_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<Analytics> analyticsProvider,
      Provider<UserDao> userDaoProvider) {
    return new LoginPresenter_Factory(apiServiceProvider, uiSchedulerProvider, networkSchedulerProvider, userPreferencesProvider, facebookManagerProvider, logoutHelperProvider, analyticsProvider, userDaoProvider);
  }

  /**
   * Argument order must match the LoginPresenter constructor exactly. The UI scheduler is the
   * second parameter and the network scheduler the third, and the compiler cannot catch a mix-up
   * between them.
   */
  public static LoginPresenter newInstance(ApiService apiService, Scheduler uiScheduler,
      Scheduler networkScheduler, UserPreferences userPreferences,
      FacebookManager facebookManager, LogoutHelper logoutHelper, Analytics analytics,
      UserDao userDao) {
    return new LoginPresenter(apiService, uiScheduler, networkScheduler, userPreferences, facebookManager, logoutHelper, analytics, userDao);
  }
}
