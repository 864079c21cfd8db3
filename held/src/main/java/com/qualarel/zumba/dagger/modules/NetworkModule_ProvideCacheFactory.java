/*
 * Supplies the okhttp3 Cache by resolving a cache directory File from its provider and passing it
 * to NetworkModule.provideCache. get and the static provideCache differ only in whether the
 * directory comes from the provider or from the caller.
 */
package com.qualarel.zumba.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheDirProvider;

  public NetworkModule_ProvideCacheFactory(
      NetworkModule module, Provider<File> cacheDirProvider) {
    this.module = module;
    this.cacheDirProvider = cacheDirProvider;
  }

  @Override
  public Cache get() {
    return provideCache(module, cacheDirProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(
      NetworkModule module, Provider<File> cacheDirProvider) {
    return new NetworkModule_ProvideCacheFactory(module, cacheDirProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideCache(File)}.
   */
  public static Cache provideCache(NetworkModule instance, File cacheDir) {
    // checkNotNull throws a NullPointerException if the module returns null, so consumers never
    // receive a null Cache.
    return Preconditions.checkNotNull(
        instance.provideCache(cacheDir),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
