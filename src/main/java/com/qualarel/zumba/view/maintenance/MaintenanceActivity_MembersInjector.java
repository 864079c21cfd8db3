/*
 * Fills a MaintenanceActivity for Dagger. injectMembers first sets the Android injector through
 * DaggerAppCompatActivity's helper, then sets the MaintenanceManager through this class's static
 * setter, taking one value from each provider per call.
 */
package com.qualarel.zumba.view.maintenance;

import com.qualarel.zumba.shared.MaintenanceManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<MaintenanceManager> maintenanceManagerProvider;

  public MaintenanceActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaintenanceManager> maintenanceManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.maintenanceManagerProvider = maintenanceManagerProvider;
  }

  public static MembersInjector<MaintenanceActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<MaintenanceManager> maintenanceManagerProvider) {
    return new MaintenanceActivity_MembersInjector(androidInjectorProvider, maintenanceManagerProvider);
  }

  @Override
  public void injectMembers(MaintenanceActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMaintenanceManager(instance, maintenanceManagerProvider.get());
  }

  /**
   * Writes the activity's field directly, so maintenanceManager cannot be private; callers may
   * also use this static method to set a manager without any provider.
   */
  public static void injectMaintenanceManager(MaintenanceActivity instance,
      MaintenanceManager maintenanceManager) {
    instance.maintenanceManager = maintenanceManager;
  }
}
