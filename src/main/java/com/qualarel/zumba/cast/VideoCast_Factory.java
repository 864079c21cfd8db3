/*
 * Creates VideoCast objects for Dagger from a GoogleCast, an Analytics and a CastController. The
 * three providers are kept from construction. get() pulls one value from each, in that order, and
 * passes them to a new VideoCast. newInstance takes already obtained values directly.
 */
package com.qualarel.zumba.cast;

import com.qualarel.zumba.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoCast_Factory implements Factory<VideoCast> {
  private final Provider<GoogleCast> googleCastProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<CastController> castControllerProvider;
  
  public VideoCast_Factory(
      Provider<GoogleCast> googleCastProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<CastController> castControllerProvider) {
    this.googleCastProvider = googleCastProvider;
    this.analyticsProvider = analyticsProvider;
    this.castControllerProvider = castControllerProvider;
  }

  @Override
  public VideoCast get() {
    // CastController's own factory also asks for a GoogleCast. Whether both receive the same one
    // depends on how the GoogleCast provider is scoped.
    return new VideoCast(googleCastProvider.get(), analyticsProvider.get(), castControllerProvider.get());
  }

  public static VideoCast_Factory create(
      Provider<GoogleCast> googleCastProvider, 
      Provider<Analytics> analyticsProvider, 
      Provider<CastController> castControllerProvider) {
    return new VideoCast_Factory(googleCastProvider, analyticsProvider, castControllerProvider);
  }

  /** Proxies {@link VideoCast#VideoCast(GoogleCast, Analytics, CastController)}. */
  public static VideoCast newInstance(
        GoogleCast googleCast, Analytics analytics, CastController castController) {
    return new VideoCast(googleCast, analytics, castController);
  }
}
