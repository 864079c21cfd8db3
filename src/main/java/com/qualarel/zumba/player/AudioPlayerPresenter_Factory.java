/*
 * Dagger factory for AudioPlayerPresenter. It keeps six providers, and each get() resolves them in
 * constructor order and builds a new presenter. The static create wraps providers in a factory,
 * and newInstance takes ready values for the same constructor. The six types are all distinct, so
 * the compiler catches any reordering of arguments.
 */
package com.qualarel.zumba.player;

import android.content.Context;

import qualarel.com.zumbacommons.audio.AudioController;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.dao.music.MusicFavoritesDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class AudioPlayerPresenter_Factory implements Factory<AudioPlayerPresenter> {
  private final Provider<AudioSession> audioSessionProvider;

  /**
   * AudioController comes from the zumbacommons package rather than from com.qualarel.zumba.
   */
  private final Provider<AudioController> audioControllerProvider;

  private final Provider<MusicFavoritesDao> musicFavoritesDaoProvider;

  private final Provider<SoundEffectsDao> soundEffectsDaoProvider;

  /**
   * The presenter receives an Android Context. Which Context this is depends on the provider's
   * binding.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  public AudioPlayerPresenter_Factory(
      Provider<AudioSession> audioSessionProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<SoundEffectsDao> soundEffectsDaoProvider,
      Provider<Context> contextProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    this.audioSessionProvider = audioSessionProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.musicFavoritesDaoProvider = musicFavoritesDaoProvider;
    this.soundEffectsDaoProvider = soundEffectsDaoProvider;
    this.contextProvider = contextProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
  }

  /**
   * All six providers are called on every get(), in constructor order. A provider that throws
   * stops construction and leaves no partial presenter.
   */
  @Override
  public AudioPlayerPresenter get() {
    return new AudioPlayerPresenter(
        audioSessionProvider.get(),
        audioControllerProvider.get(),
        musicFavoritesDaoProvider.get(),
        soundEffectsDaoProvider.get(),
        contextProvider.get(),
        uiSchedulerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static AudioPlayerPresenter_Factory create(
      Provider<AudioSession> audioSessionProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<MusicFavoritesDao> musicFavoritesDaoProvider,
      Provider<SoundEffectsDao> soundEffectsDaoProvider,
      Provider<Context> contextProvider,
      Provider<Scheduler> uiSchedulerProvider) {
    return new AudioPlayerPresenter_Factory(
        audioSessionProvider, audioControllerProvider, musicFavoritesDaoProvider, soundEffectsDaoProvider, contextProvider, uiSchedulerProvider);
  }

  /**
   * Builds the presenter directly from values, with the same argument order as get().
   */
  public static AudioPlayerPresenter newInstance(
      AudioSession audioSession, AudioController audioController, MusicFavoritesDao musicFavoritesDao, SoundEffectsDao soundEffectsDao, Context context, Scheduler uiScheduler) {
    return new AudioPlayerPresenter(
        audioSession, audioController, musicFavoritesDao, soundEffectsDao, context, uiScheduler);
  }
}
