/*
 * Builds the Retrofit instance by resolving a Gson and an OkHttpClient from their providers and
 * passing both to NetworkModule.provideRetrofit, then rejecting a null result.
 */
package com.qualarel.zumba.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the OkHttpClient handed to the module method. Which of the OkHttpClient factories
   * backs it is decided wherever this factory is created.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Gson is resolved before the client, and both are requested afresh on every call, so no
    // Retrofit is kept between calls.
    return provideRetrofit(module, gsonProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, gsonProvider, clientProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideRetrofit(Gson, OkHttpClient)}.
   */
  public static Retrofit provideRetrofit(
      NetworkModule instance, Gson gson, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(gson, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
