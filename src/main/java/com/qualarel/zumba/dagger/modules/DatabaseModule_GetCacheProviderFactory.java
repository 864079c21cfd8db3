/*
 * Creates a CacheProvider from a Context and a Gson instance via DatabaseModule.getCacheProvider.
 * Both inputs stay behind Providers until get runs, and the Context is resolved before the Gson,
 * following parameter order.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.zumba.api.cache.CacheProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_GetCacheProviderFactory implements Factory<CacheProvider> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  /**
   * The Gson passed on is whatever its binding supplies; this factory does not configure it.
   */
  private final Provider<Gson> gsonProvider;

  public DatabaseModule_GetCacheProviderFactory(DatabaseModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CacheProvider get() {
    return getCacheProvider(module, contextProvider.get(), gsonProvider.get());
  }

  public static DatabaseModule_GetCacheProviderFactory create(DatabaseModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new DatabaseModule_GetCacheProviderFactory(module, contextProvider, gsonProvider);
  }

  public static CacheProvider getCacheProvider(DatabaseModule instance, Context context, Gson gson) {
    // A null CacheProvider fails fast with a NullPointerException and the fixed message.
    return Preconditions.checkNotNull(instance.getCacheProvider(context, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
