/*
 * Supplies SoundEffectsDownloadManager instances to Dagger by holding five providers and passing
 * their values, in a fixed order, to the manager's constructor. get() draws from the providers on
 * each call. create() wraps a set of providers in a new factory. newInstance() skips providers for
 * callers that already hold the five values.
 */
package com.qualarel.zumba.audio.download;

import android.content.Context;

import com.qualarel.zumba.dao.SoundEffectsDao;
import app.image.ImageLoader;
import com.qualarel.zumba.preferences.AppPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SoundEffectsDownloadManager_Factory implements Factory<SoundEffectsDownloadManager> {
  private final Provider<Context> contextProvider;

  /**
   * Passed as the second constructor argument. It is a plain rx Scheduler, so the thread the
   * manager uses depends only on the binding behind this provider.
   */
  private final Provider<Scheduler> networkSchedulerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SoundEffectsDao> soundEffectsDaoProvider;

  public SoundEffectsDownloadManager_Factory(
      Provider<Context> contextProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SoundEffectsDao> soundEffectsDaoProvider) {
    this.contextProvider = contextProvider;
    this.networkSchedulerProvider = networkSchedulerProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.soundEffectsDaoProvider = soundEffectsDaoProvider;
  }

  @Override
  public SoundEffectsDownloadManager get() {
    // Each call pulls a value from all five providers, left to right, and builds a new manager.
    // The factory keeps no instance between calls.
    return new SoundEffectsDownloadManager(contextProvider.get(), networkSchedulerProvider.get(), appPreferencesProvider.get(), imageLoaderProvider.get(), soundEffectsDaoProvider.get());
  }

  public static SoundEffectsDownloadManager_Factory create(
      Provider<Context> contextProvider,
      Provider<Scheduler> networkSchedulerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SoundEffectsDao> soundEffectsDaoProvider) {
    return new SoundEffectsDownloadManager_Factory(contextProvider, networkSchedulerProvider, appPreferencesProvider, imageLoaderProvider, soundEffectsDaoProvider);
  }

  public static SoundEffectsDownloadManager newInstance(Context context, Scheduler networkScheduler, AppPreferences appPreferences, ImageLoader imageLoader, SoundEffectsDao soundEffectsDao) {
    return new SoundEffectsDownloadManager(context, networkScheduler, appPreferences, imageLoader, soundEffectsDao);
  }
}
