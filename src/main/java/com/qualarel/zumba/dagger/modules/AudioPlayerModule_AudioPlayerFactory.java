/*
 * Builds the AudioPlayer by resolving nine dependencies from their providers and passing them,
 * with the AudioPlayerModule, to the module's audioPlayer method. The constructor and create()
 * only store the providers, and nothing is resolved until get(). Each get() resolves all nine
 * again and calls the module anew. The static audioPlayer() holds the module call and the non-null
 * check, so code that already has the values can skip the providers.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import qualarel.com.zumbacommons.audio.AudioPlayer;
import qualarel.com.zumbacommons.audio.PlayersManager;
import qualarel.com.zumbacommons.audio.interfaces.FilesManager;
import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin;
import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility;
import qualarel.com.zumbacommons.audio.utils.Logger;

import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AudioPlayerModule_AudioPlayerFactory implements Factory<AudioPlayer> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * uiSchedulerProvider and computationSchedulerProvider have the same type, Provider<Scheduler>,
   * so only their position in the constructor, create() and audioPlayer() keeps them apart.
   * Swapping two such arguments still compiles and passes each scheduler in the other's place.
   */
  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<NetworkStatusManager> networkStatusManagerProvider;

  /**
   * These four providers are resolved only when get() runs, so building their objects, and any
   * failure doing so, happens at that moment rather than when this factory is created.
   */
  private final Provider<PlayersManager> playersManagerProvider;

  private final Provider<MediaAdmin> mediaAdminProvider;

  private final Provider<FilesManager> musicFilesManagerProvider;

  private final Provider<MusicAccessibility> musicAccessibilityProvider;

  private final Provider<Logger> loggerProvider;

  public AudioPlayerModule_AudioPlayerFactory(
      AudioPlayerModule module,
      Provider<Context> contextProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<PlayersManager> playersManagerProvider,
      Provider<MediaAdmin> mediaAdminProvider,
      Provider<FilesManager> musicFilesManagerProvider,
      Provider<MusicAccessibility> musicAccessibilityProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.computationSchedulerProvider = computationSchedulerProvider;
    this.networkStatusManagerProvider = networkStatusManagerProvider;
    this.playersManagerProvider = playersManagerProvider;
    this.mediaAdminProvider = mediaAdminProvider;
    this.musicFilesManagerProvider = musicFilesManagerProvider;
    this.musicAccessibilityProvider = musicAccessibilityProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AudioPlayer get() {
    // Java evaluates these arguments left to right, so the providers are asked in the listed
    // order, context first and logger last. If one throws, the later ones are not resolved and the
    // module is never called.
    return audioPlayer(
        module,
        contextProvider.get(),
        uiSchedulerProvider.get(),
        computationSchedulerProvider.get(),
        networkStatusManagerProvider.get(),
        playersManagerProvider.get(),
        mediaAdminProvider.get(),
        musicFilesManagerProvider.get(),
        musicAccessibilityProvider.get(),
        loggerProvider.get());
  }

  /**
   * Does the same as the constructor: it stores the same ten references and resolves none of them.
   */
  public static AudioPlayerModule_AudioPlayerFactory create(
      AudioPlayerModule module,
      Provider<Context> contextProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Scheduler> computationSchedulerProvider,
      Provider<NetworkStatusManager> networkStatusManagerProvider,
      Provider<PlayersManager> playersManagerProvider,
      Provider<MediaAdmin> mediaAdminProvider,
      Provider<FilesManager> musicFilesManagerProvider,
      Provider<MusicAccessibility> musicAccessibilityProvider,
      Provider<Logger> loggerProvider) {
    return new AudioPlayerModule_AudioPlayerFactory(
        module,
        contextProvider,
        uiSchedulerProvider,
        computationSchedulerProvider,
        networkStatusManagerProvider,
        playersManagerProvider,
        mediaAdminProvider,
        musicFilesManagerProvider,
        musicAccessibilityProvider,
        loggerProvider);
  }

  public static AudioPlayer audioPlayer(
      AudioPlayerModule instance,
      Context context,
      Scheduler uiScheduler,
      Scheduler computationScheduler,
      NetworkStatusManager networkStatusManager,
      PlayersManager playersManager,
      MediaAdmin mediaAdmin,
      FilesManager musicFilesManager,
      MusicAccessibility musicAccessibility,
      Logger logger) {
    // A null from the module method raises NullPointerException with this message, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(
        instance.audioPlayer(
            context,
            uiScheduler,
            computationScheduler,
            networkStatusManager,
            playersManager,
            mediaAdmin,
            musicFilesManager,
            musicAccessibility,
            logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
