/*
 * Builds SoundEffectDialogPresenter instances for injection. get() pulls the DAO, the UI
 * scheduler, the playlist item and analytics from their providers at call time and passes them to
 * the constructor in that order. create wires the factory from providers, and newInstance builds a
 * presenter from values already in hand.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.model.PlaylistItem;
import com.qualarel.zumba.dao.SoundEffectsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Holds one provider per constructor argument. None is resolved until get() runs.
 */
public final class SoundEffectDialogPresenter_Factory implements Factory<SoundEffectDialogPresenter> {
  private final Provider<SoundEffectsDao> soundEffectsDaoProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<PlaylistItem> playlistItemProvider;

  private final Provider<Analytics> analyticsProvider;

  public SoundEffectDialogPresenter_Factory(Provider<SoundEffectsDao> soundEffectsDaoProvider,
      Provider<Scheduler> uiSchedulerProvider, Provider<PlaylistItem> playlistItemProvider,
      Provider<Analytics> analyticsProvider) {
    this.soundEffectsDaoProvider = soundEffectsDaoProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.playlistItemProvider = playlistItemProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SoundEffectDialogPresenter get() {
    // Nothing is cached here, so every call constructs a new presenter with its own selection
    // subject and its own shared DAO stream.
    return new SoundEffectDialogPresenter(soundEffectsDaoProvider.get(), uiSchedulerProvider.get(), playlistItemProvider.get(), analyticsProvider.get());
  }

  public static SoundEffectDialogPresenter_Factory create(
      Provider<SoundEffectsDao> soundEffectsDaoProvider, Provider<Scheduler> uiSchedulerProvider,
      Provider<PlaylistItem> playlistItemProvider, Provider<Analytics> analyticsProvider) {
    return new SoundEffectDialogPresenter_Factory(soundEffectsDaoProvider, uiSchedulerProvider, playlistItemProvider, analyticsProvider);
  }

  /**
   * Skips the providers entirely. The caller must supply values matching the constructor's Nonnull
   * parameters.
   */
  public static SoundEffectDialogPresenter newInstance(SoundEffectsDao soundEffectsDao,
      Scheduler uiScheduler, PlaylistItem playlistItem, Analytics analytics) {
    return new SoundEffectDialogPresenter(soundEffectsDao, uiScheduler, playlistItem, analytics);
  }
}
