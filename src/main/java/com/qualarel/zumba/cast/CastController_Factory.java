/*
 * Supplies CastController instances for Dagger. get() asks the GoogleCast provider at call time
 * and builds a new CastController on every call.
 */
package com.qualarel.zumba.cast;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CastController_Factory implements Factory<CastController> {
  private final Provider<GoogleCast> googleCastProvider;

  public CastController_Factory(Provider<GoogleCast> googleCastProvider) {
    this.googleCastProvider = googleCastProvider;
  }

  @Override
  public CastController get() {
    return new CastController(googleCastProvider.get());
  }

  /**
   * Only wraps the provider; no GoogleCast is obtained until get() runs.
   */
  public static CastController_Factory create(Provider<GoogleCast> googleCastProvider) {
    return new CastController_Factory(googleCastProvider);
  }

  /** Proxies {@link CastController#CastController(GoogleCast)}. */
  public static CastController newInstance(GoogleCast googleCast) {
    return new CastController(googleCast);
  }
}
