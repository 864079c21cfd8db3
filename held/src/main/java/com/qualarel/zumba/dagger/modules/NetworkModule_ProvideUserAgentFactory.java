/*
 * Supplies a user-agent String by passing a Context from its provider to
 * NetworkModule.provideUserAgent. NetworkModule_HeadersInterceptorFactory takes a Provider of
 * String for its user agent.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideUserAgentFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideUserAgentFactory(
      NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideUserAgent(module, contextProvider.get());
  }

  public static NetworkModule_ProvideUserAgentFactory create(
      NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideUserAgentFactory(module, contextProvider);
  }

  /**
   * Proxies {@link NetworkModule#provideUserAgent(Context)}.
   */
  public static String provideUserAgent(NetworkModule instance, Context context) {
    // Only a null String is rejected here, as a NullPointerException with this message. The
    // content of the user agent is not checked.
    return Preconditions.checkNotNull(
        instance.provideUserAgent(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
