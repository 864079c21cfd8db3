/*
 * Fills the injectable fields of a LoginActivity from five providers. The Android injector is set
 * through DaggerAppCompatActivity's own injector. The presenter, Facebook manager, analytics and
 * maintenance manager are then written straight into the activity's fields. Providers are stored
 * at construction and read only when injectMembers runs, so each injection asks every provider for
 * a value at that moment.
 */
package com.qualarel.zumba.view.login;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.shared.MaintenanceManager;
import com.qualarel.zumba.utils.FacebookManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Supplies the dispatching injector, which is handed to the superclass's injection step rather
   * than to a field declared on LoginActivity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<LoginPresenter> presenterProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<MaintenanceManager> maintenanceManagerProvider;

  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MaintenanceManager> maintenanceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.facebookManagerProvider = facebookManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.maintenanceManagerProvider = maintenanceManagerProvider;
  }

  /**
   * Same as the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<FacebookManager> facebookManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<MaintenanceManager> maintenanceManagerProvider) {
    return new LoginActivity_MembersInjector(androidInjectorProvider, presenterProvider, facebookManagerProvider, analyticsProvider, maintenanceManagerProvider);
  }

  /**
   * Superclass injection runs first, then the activity's own fields in declaration order. Each
   * provider's get() is called once per call, and whether the activity receives a shared or a
   * fresh instance depends on that provider.
   */
  @Override
  public void injectMembers(LoginActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectFacebookManager(instance, facebookManagerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectMaintenanceManager(instance, maintenanceManagerProvider.get());
  }

  /**
   * These static setters let other injectors assign the same package-visible fields without a
   * provider. A null argument is stored unchanged.
   */
  public static void injectPresenter(LoginActivity instance, LoginPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectFacebookManager(LoginActivity instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }

  public static void injectAnalytics(LoginActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectMaintenanceManager(LoginActivity instance,
      MaintenanceManager maintenanceManager) {
    instance.maintenanceManager = maintenanceManager;
  }
}
