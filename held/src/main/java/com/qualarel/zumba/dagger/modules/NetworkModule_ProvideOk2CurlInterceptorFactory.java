/*
 * Supplies the okhttp3 Interceptor bound to NetworkModule.provideOk2CurlInterceptor. That method
 * takes no dependencies, so the factory holds only the module and forwards to it.
 */
package com.qualarel.zumba.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideOk2CurlInterceptorFactory
    implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideOk2CurlInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideOk2CurlInterceptor(module);
  }

  public static NetworkModule_ProvideOk2CurlInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvideOk2CurlInterceptorFactory(module);
  }

  /**
   * Proxies {@link NetworkModule#provideOk2CurlInterceptor()}.
   */
  public static Interceptor provideOk2CurlInterceptor(NetworkModule instance) {
    // Each call runs the module method again, and a null return becomes a NullPointerException
    // with the given message.
    return Preconditions.checkNotNull(
        instance.provideOk2CurlInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
