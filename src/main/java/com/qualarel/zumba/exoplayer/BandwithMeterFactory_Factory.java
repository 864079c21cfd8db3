/*
 * Builds BandwithMeterFactory objects for Dagger from a Context and a NetworkStatusManager. Both
 * are fetched from their providers on each get() call and passed in that order. create only stores
 * the providers, and newInstance takes resolved values.
 */
package com.qualarel.zumba.exoplayer;

import android.content.Context;

import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BandwithMeterFactory_Factory implements Factory<BandwithMeterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  public BandwithMeterFactory_Factory(
      Provider<Context> contextProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider) {
    this.contextProvider = contextProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
  }

  @Override
  public BandwithMeterFactory get() {
    // The Context is resolved before the NetworkStatusManager, matching the argument order, and
    // each call returns a new BandwithMeterFactory.
    return new BandwithMeterFactory(contextProvider.get(), networkStatusManagerProvider.get());
  }

  public static BandwithMeterFactory_Factory create(
      Provider<Context> contextProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider) {
    return new BandwithMeterFactory_Factory(contextProvider, networkStatusManagerProvider);
  }

  public static BandwithMeterFactory newInstance(
      Context context,
      NetworkStatusManager networkStatusManager) {
    return new BandwithMeterFactory(context, networkStatusManager);
  }
}
