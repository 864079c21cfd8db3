/*
 * Supplies the InterceptorsApiService by handing a Gson instance from its provider to
 * NetworkModule.provideInterceptorsApiServiceApiService and refusing a null result.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.api.InterceptorsApiService;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideInterceptorsApiServiceApiServiceFactory
    implements Factory<InterceptorsApiService> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideInterceptorsApiServiceApiServiceFactory(
      NetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public InterceptorsApiService get() {
    // The Gson is requested on each call and the module method runs each time, so this class keeps
    // no instance of the service between calls.
    return provideInterceptorsApiServiceApiService(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideInterceptorsApiServiceApiServiceFactory create(
      NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideInterceptorsApiServiceApiServiceFactory(module, gsonProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideInterceptorsApiServiceApiService(Gson)}.
   */
  public static InterceptorsApiService provideInterceptorsApiServiceApiService(
      NetworkModule instance, Gson gson) {
    // Throws a NullPointerException with the message below when the module method yields null,
    // rather than returning null to the caller.
    return Preconditions.checkNotNull(
        instance.provideInterceptorsApiServiceApiService(gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
