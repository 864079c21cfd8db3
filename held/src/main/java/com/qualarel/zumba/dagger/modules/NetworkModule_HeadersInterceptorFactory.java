/*
 * Builds a HeadersInterceptor by pulling a UserPreferences and a user-agent String from two
 * providers and passing them to NetworkModule.headersInterceptor. Instances come from create or
 * the constructor, and get then forwards to the static headersInterceptor, which calls the module.
 * The static form lets a caller that already holds both values skip the providers.
 */
package com.qualarel.zumba.dagger.modules;

import com.qualarel.zumba.api.interceptors.HeadersInterceptor;
import com.qualarel.zumba.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_HeadersInterceptorFactory implements Factory<HeadersInterceptor> {
  private final NetworkModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<String> userAgentProvider;

  public NetworkModule_HeadersInterceptorFactory(
      NetworkModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<String> userAgentProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.userAgentProvider = userAgentProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // Nothing is cached here, so each call asks both providers again and runs the module method
    // anew. Java evaluates the arguments left to right, so user preferences are resolved before
    // the user agent.
    return headersInterceptor(module, userPreferencesProvider.get(), userAgentProvider.get());
  }

  public static NetworkModule_HeadersInterceptorFactory create(
      NetworkModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<String> userAgentProvider) {
    return new NetworkModule_HeadersInterceptorFactory(
        module, userPreferencesProvider, userAgentProvider);
  }

  /**
   * Proxies {@link NetworkModule#headersInterceptor(UserPreferences, String)}.
   */
  public static HeadersInterceptor headersInterceptor(
      NetworkModule instance, UserPreferences userPreferences, String userAgent) {
    return Preconditions.checkNotNull(
        instance.headersInterceptor(userPreferences, userAgent),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
