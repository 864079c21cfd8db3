/*
 * Supplies a second OkHttpClient, bound to NetworkModule.providePicassoOkHttpClient, that needs
 * only a Cache from its provider. It is a separate factory from
 * NetworkModule_ProvideOkHttpClientFactory and takes none of the interceptors.
 */
package com.qualarel.zumba.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePicassoOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvidePicassoOkHttpClientFactory(
      NetworkModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The cache provider is asked on each call, so whether this client shares a Cache with the
    // other client depends on how that provider is bound.
    return providePicassoOkHttpClient(module, cacheProvider.get());
  }

  public static NetworkModule_ProvidePicassoOkHttpClientFactory create(
      NetworkModule module, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvidePicassoOkHttpClientFactory(module, cacheProvider);
  }

  /**
   * Proxies {@link NetworkModule#providePicassoOkHttpClient(Cache)}.
   */
  public static OkHttpClient providePicassoOkHttpClient(NetworkModule instance, Cache cache) {
    return Preconditions.checkNotNull(
        instance.providePicassoOkHttpClient(cache),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
