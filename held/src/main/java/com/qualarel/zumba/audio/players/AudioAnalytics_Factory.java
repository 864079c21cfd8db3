/*
 * Builds AudioAnalytics objects for Dagger from an AudioPlayer and an Analytics that come from two
 * providers. Callers can go through a Factory instance or call newInstance directly.
 */
package com.qualarel.zumba.audio.players;

import qualarel.com.zumbacommons.audio.AudioPlayer;

import com.qualarel.zumba.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioAnalytics_Factory implements Factory<AudioAnalytics> {
  private final Provider<AudioPlayer> audioPlayerProvider;

  private final Provider<Analytics> analyticsProvider;

  public AudioAnalytics_Factory(
      Provider<AudioPlayer> audioPlayerProvider,
      Provider<Analytics> analyticsProvider) {
    this.audioPlayerProvider = audioPlayerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AudioAnalytics get() {
    // Asks both providers on every call, in argument order, and returns a fresh AudioAnalytics
    // each time. Whether the player or analytics object is shared depends only on what the
    // providers return.
    return new AudioAnalytics(audioPlayerProvider.get(), analyticsProvider.get());
  }

  public static AudioAnalytics_Factory create(Provider<AudioPlayer> audioPlayerProvider,
      Provider<Analytics> analyticsProvider) {
    return new AudioAnalytics_Factory(audioPlayerProvider, analyticsProvider);
  }

  public static AudioAnalytics newInstance(AudioPlayer audioPlayer, Analytics analytics) {
    return new AudioAnalytics(audioPlayer, analytics);
  }
}
