/*
 * Supplies a NetworkObservableProvider by giving a Context from its provider to
 * NetworkUtilsModule.networkObservableProvider and refusing a null result. get reads the provider,
 * while the static method takes a Context the caller already holds.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.rx.observables.NetworkObservableProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkUtilsModule_NetworkObservableProviderFactory
    implements Factory<NetworkObservableProvider> {
  private final NetworkUtilsModule module;

  private final Provider<Context> contextProvider;

  public NetworkUtilsModule_NetworkObservableProviderFactory(
      NetworkUtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkObservableProvider get() {
    // Each call fetches the Context and runs the module method again. Repeated calls are therefore
    // not guaranteed to return the same provider object.
    return networkObservableProvider(module, contextProvider.get());
  }

  public static NetworkUtilsModule_NetworkObservableProviderFactory create(
      NetworkUtilsModule module, Provider<Context> contextProvider) {
    return new NetworkUtilsModule_NetworkObservableProviderFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NetworkUtilsModule#networkObservableProvider(Context)}.
   */
  public static NetworkObservableProvider networkObservableProvider(
      NetworkUtilsModule instance, Context context) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.networkObservableProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
