/*
 * Supplies a RefreshTokenInterceptor by resolving five dependencies and forwarding them to
 * NetworkModule.refreshTokenInterceptor: user preferences, the InterceptorsApiService, an Android
 * Context, a LogoutHelper and a NetworkStatusManager. The resulting interceptor is one of the
 * inputs NetworkModule_ProvideOkHttpClientFactory takes. The InterceptorsApiService it needs comes
 * from a factory that takes only Gson rather than an OkHttpClient.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import com.qualarel.zumba.api.InterceptorsApiService;
import com.qualarel.zumba.api.interceptors.RefreshTokenInterceptor;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.utils.LogoutHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_RefreshTokenInterceptorFactory
    implements Factory<RefreshTokenInterceptor> {
  private final NetworkModule module;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Backed by a factory whose only dependency is Gson, so resolving it does not ask that factory
   * for an OkHttpClient or for this interceptor again.
   */
  private final Provider<InterceptorsApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * The constructor only stores the providers, so nothing is resolved until get runs.
   */
  public NetworkModule_RefreshTokenInterceptorFactory(
      NetworkModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<InterceptorsApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider) {
    this.module = module;
    this.userPreferencesProvider = userPreferencesProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
  }

  @Override
  public RefreshTokenInterceptor get() {
    // Providers are queried left to right on each call. A failure in one stops the rest, and no
    // interceptor is cached between calls.
    return refreshTokenInterceptor(
        module,
        userPreferencesProvider.get(),
        apiServiceProvider.get(),
        contextProvider.get(),
        logoutHelperProvider.get(),
        networkStatusManagerProvider.get());
  }

  public static NetworkModule_RefreshTokenInterceptorFactory create(
      NetworkModule module,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<InterceptorsApiService> apiServiceProvider,
      Provider<Context> contextProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider) {
    return new NetworkModule_RefreshTokenInterceptorFactory(
        module,
        userPreferencesProvider,
        apiServiceProvider,
        contextProvider,
        logoutHelperProvider,
        networkStatusManagerProvider);
  }

  /**
   * Proxies {@link NetworkModule#refreshTokenInterceptor(UserPreferences, InterceptorsApiService, Context, LogoutHelper, NetworkStatusManager)}.
   */
  public static RefreshTokenInterceptor refreshTokenInterceptor(
      NetworkModule instance,
      UserPreferences userPreferences,
      InterceptorsApiService apiService,
      Context context,
      LogoutHelper logoutHelper,
      NetworkStatusManager networkStatusManager) {
    // The five values keep the module method's parameter order. A null interceptor is turned into
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.refreshTokenInterceptor(
            userPreferences, apiService, context, logoutHelper, networkStatusManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
