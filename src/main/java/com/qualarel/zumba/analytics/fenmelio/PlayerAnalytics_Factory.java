/*
 * Builds PlayerAnalytics objects from three dependencies, either through stored providers when get
 * is called or through newInstance with ready values. Nothing is cached here, so each get() call
 * yields a new object.
 */
package com.qualarel.zumba.analytics.fenmelio;

import qualarel.com.zumbacommons.audio.AudioPlayer;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerAnalytics_Factory implements Factory<PlayerAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public PlayerAnalytics_Factory(
      Provider<Analytics> analyticsProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public PlayerAnalytics get() {
    // The providers are called in argument order, analytics first and audio player last, and each
    // call may build a new dependency unless that provider is scoped.
    return new PlayerAnalytics(
        analyticsProvider.get(), networkStatusManagerProvider.get(), audioPlayerProvider.get());
  }

  public static PlayerAnalytics_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<AudioPlayer> audioPlayerProvider) {
    return new PlayerAnalytics_Factory(
        analyticsProvider, networkStatusManagerProvider, audioPlayerProvider);
  }

  /** Proxies {@link PlayerAnalytics#PlayerAnalytics(Analytics, NetworkStatusManager, AudioPlayer)}. */
  public static PlayerAnalytics newInstance(
      Analytics analytics, NetworkStatusManager networkStatusManager, AudioPlayer audioPlayer) {
    return new PlayerAnalytics(analytics, networkStatusManager, audioPlayer);
  }
}
