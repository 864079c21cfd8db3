/*
 * Builds a SoundEffectActivityPresenter from eight providers. Each get() calls every provider once
 * and invokes the constructor, so each call yields a new presenter with its own streams. The
 * constructor and create only store the providers, and newInstance lets callers pass values
 * directly.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.dao.SoundEffectsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SoundEffectActivityPresenter_Factory implements Factory<SoundEffectActivityPresenter> {
  private final Provider<PlaylistsDao> playlistDaoProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private final Provider<PlaylistItem> playlistItemProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Held as Provider<Long> because generics need the boxed type; get() unboxes it when calling
   * newInstance, so a null Long throws a NullPointerException there.
   */
  private final Provider<Long> playlistIdProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider;

  public SoundEffectActivityPresenter_Factory(Provider<PlaylistsDao> playlistDaoProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<SoundEffectsDao> soundEffectsDaoProvider,
      Provider<PlaylistItem> playlistItemProvider, Provider<Analytics> analyticsProvider,
      Provider<Long> playlistIdProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.soundEffectsDaoProvider = soundEffectsDaoProvider;
    this.playlistItemProvider = playlistItemProvider;
    this.analyticsProvider = analyticsProvider;
    this.playlistIdProvider = playlistIdProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.musicWaveformUrlDaosProvider = musicWaveformUrlDaosProvider;
  }

  /**
   * The arguments are passed in the constructor's order; all eight types are distinct, so a
   * swapped order fails to compile.
   */
  @Override
  public SoundEffectActivityPresenter get() {
    return newInstance(playlistDaoProvider.get(), audioSessionProvider.get(), soundEffectsDaoProvider.get(), playlistItemProvider.get(), analyticsProvider.get(), playlistIdProvider.get(), uiSchedulerProvider.get(), musicWaveformUrlDaosProvider.get());
  }

  public static SoundEffectActivityPresenter_Factory create(
      Provider<PlaylistsDao> playlistDaoProvider, Provider<AudioSession> audioSessionProvider,
      Provider<SoundEffectsDao> soundEffectsDaoProvider,
      Provider<PlaylistItem> playlistItemProvider, Provider<Analytics> analyticsProvider,
      Provider<Long> playlistIdProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider) {
    return new SoundEffectActivityPresenter_Factory(playlistDaoProvider, audioSessionProvider, soundEffectsDaoProvider, playlistItemProvider, analyticsProvider, playlistIdProvider, uiSchedulerProvider, musicWaveformUrlDaosProvider);
  }

  /**
   * Passes its arguments straight to the presenter's constructor without checks, so any stream
   * setup and its costs happen on each call.
   */
  public static SoundEffectActivityPresenter newInstance(PlaylistsDao playlistDao,
      AudioSession audioSession, SoundEffectsDao soundEffectsDao, PlaylistItem playlistItem,
      Analytics analytics, long playlistId, Scheduler uiScheduler,
      MusicWaveformUrlDaos musicWaveformUrlDaos) {
    return new SoundEffectActivityPresenter(playlistDao, audioSession, soundEffectsDao, playlistItem, analytics, playlistId, uiScheduler, musicWaveformUrlDaos);
  }
}
