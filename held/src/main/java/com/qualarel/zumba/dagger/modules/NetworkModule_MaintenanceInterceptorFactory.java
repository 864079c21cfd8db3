/*
 * Supplies a MaintenanceInterceptor by taking a MaintenanceManager from its provider and handing
 * it to NetworkModule.maintenanceInterceptor, then rejecting a null result.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.api.interceptors.MaintenanceInterceptor;
import com.qualarel.zumba.shared.MaintenanceManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_MaintenanceInterceptorFactory
    implements Factory<MaintenanceInterceptor> {
  private final NetworkModule module;

  private final Provider<MaintenanceManager> maintenanceManagerProvider;

  public NetworkModule_MaintenanceInterceptorFactory(
      NetworkModule module, Provider<MaintenanceManager> maintenanceManagerProvider) {
    this.module = module;
    this.maintenanceManagerProvider = maintenanceManagerProvider;
  }

  @Override
  public MaintenanceInterceptor get() {
    // The manager is fetched from the provider on every call. Whether the same manager or
    // interceptor is reused depends on the provider and the module, not on this class.
    return maintenanceInterceptor(module, maintenanceManagerProvider.get());
  }

  public static NetworkModule_MaintenanceInterceptorFactory create(
      NetworkModule module, Provider<MaintenanceManager> maintenanceManagerProvider) {
    return new NetworkModule_MaintenanceInterceptorFactory(module, maintenanceManagerProvider);
  }

  /**
   * Proxies {@link NetworkModule#maintenanceInterceptor(MaintenanceManager)}.
   */
  public static MaintenanceInterceptor maintenanceInterceptor(
      NetworkModule instance, MaintenanceManager maintenanceManager) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below instead of passing null to the consumer.
    return Preconditions.checkNotNull(
        instance.maintenanceInterceptor(maintenanceManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
