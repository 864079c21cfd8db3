/*
 * Assembles an OkHttpClient by resolving a Cache and six interceptors from their providers and
 * passing them, in a fixed parameter order, to NetworkModule.provideOkHttpClient. get gathers
 * every dependency and calls the static provideOkHttpClient, which forwards to the module and
 * rejects a null client. The ok2curl interceptor arrives through a provider of the general okhttp3
 * Interceptor type, while the other five interceptors come from providers of their concrete types.
 * No client or dependency is cached here, so each get builds from fresh provider results.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.api.interceptors.HeadersInterceptor;
import com.qualarel.zumba.api.interceptors.MaintenanceInterceptor;
import com.qualarel.zumba.api.interceptors.NullBodyInterceptor;
import com.qualarel.zumba.api.interceptors.RefreshTokenInterceptor;
import com.qualarel.zumba.api.interceptors.UpdatableTLSInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  /**
   * Holds a provider of the plain okhttp3 Interceptor type, the same type
   * NetworkModule_ProvideOk2CurlInterceptorFactory supplies. The other interceptor providers below
   * use concrete types.
   */
  private final Provider<Interceptor> ok2CurlInterceptorProvider;

  private final Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider;

  private final Provider<HeadersInterceptor> headersInterceptorProvider;

  private final Provider<NullBodyInterceptor> nullBodyInterceptorProvider;

  private final Provider<UpdatableTLSInterceptor> tlsInterceptorProvider;

  private final Provider<MaintenanceInterceptor> maintenanceInterceptorProvider;

  /**
   * The constructor only stores the providers and queries none of them. Building this factory
   * therefore creates no cache or interceptor until get runs.
   */
  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> ok2CurlInterceptorProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider,
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<NullBodyInterceptor> nullBodyInterceptorProvider,
      Provider<UpdatableTLSInterceptor> tlsInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.ok2CurlInterceptorProvider = ok2CurlInterceptorProvider;
    this.refreshTokenInterceptorProvider = refreshTokenInterceptorProvider;
    this.headersInterceptorProvider = headersInterceptorProvider;
    this.nullBodyInterceptorProvider = nullBodyInterceptorProvider;
    this.tlsInterceptorProvider = tlsInterceptorProvider;
    this.maintenanceInterceptorProvider = maintenanceInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the cache is resolved first and the maintenance
    // interceptor last. Every provider is queried on each call, and if one throws, the later ones
    // are not asked and no client is built.
    return provideOkHttpClient(
        module,
        cacheProvider.get(),
        ok2CurlInterceptorProvider.get(),
        refreshTokenInterceptorProvider.get(),
        headersInterceptorProvider.get(),
        nullBodyInterceptorProvider.get(),
        tlsInterceptorProvider.get(),
        maintenanceInterceptorProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same eight arguments in the same
   * order.
   */
  public static NetworkModule_ProvideOkHttpClientFactory create(
      NetworkModule module,
      Provider<Cache> cacheProvider,
      Provider<Interceptor> ok2CurlInterceptorProvider,
      Provider<RefreshTokenInterceptor> refreshTokenInterceptorProvider,
      Provider<HeadersInterceptor> headersInterceptorProvider,
      Provider<NullBodyInterceptor> nullBodyInterceptorProvider,
      Provider<UpdatableTLSInterceptor> tlsInterceptorProvider,
      Provider<MaintenanceInterceptor> maintenanceInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(
        module,
        cacheProvider,
        ok2CurlInterceptorProvider,
        refreshTokenInterceptorProvider,
        headersInterceptorProvider,
        nullBodyInterceptorProvider,
        tlsInterceptorProvider,
        maintenanceInterceptorProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideOkHttpClient(Cache, Interceptor, RefreshTokenInterceptor,
   * HeadersInterceptor, NullBodyInterceptor, UpdatableTLSInterceptor, MaintenanceInterceptor)}.
   */
  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      Cache cache,
      Interceptor ok2CurlInterceptor,
      RefreshTokenInterceptor refreshTokenInterceptor,
      HeadersInterceptor headersInterceptor,
      NullBodyInterceptor nullBodyInterceptor,
      UpdatableTLSInterceptor tlsInterceptor,
      MaintenanceInterceptor maintenanceInterceptor) {
    // Forwards the seven values in the module method's parameter order. A null client from the
    // module is turned into a NullPointerException carrying this message rather than being
    // returned.
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(
            cache,
            ok2CurlInterceptor,
            refreshTokenInterceptor,
            headersInterceptor,
            nullBodyInterceptor,
            tlsInterceptor,
            maintenanceInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
