/*
 * Builds GoogleCast objects for Dagger from a Context provider and an Analytics provider. Both
 * providers are stored at construction and queried only inside get(). Each call therefore asks
 * both providers again and returns a new GoogleCast, while newInstance skips the providers
 * entirely.
 */
package com.qualarel.zumba.cast;

import android.content.Context;

import com.qualarel.zumba.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleCast_Factory implements Factory<GoogleCast> {
  private final Provider<Context> contextProvider;
  private final Provider<Analytics> analyticsProvider;
  
  public GoogleCast_Factory(Provider<Context> contextProvider, Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public GoogleCast get() {
    // Context is fetched before Analytics, matching the constructor's parameter order.
    return new GoogleCast(contextProvider.get(), analyticsProvider.get());
  }

  public static GoogleCast_Factory create(Provider<Context> contextProvider, Provider<Analytics> analyticsProvider) {
    return new GoogleCast_Factory(contextProvider, analyticsProvider);
  }

  /** Proxies {@link GoogleCast#GoogleCast(Context, Analytics)}. */
  public static GoogleCast newInstance(Context context, Analytics analytics) {
    return new GoogleCast(context, analytics);
  }
}
