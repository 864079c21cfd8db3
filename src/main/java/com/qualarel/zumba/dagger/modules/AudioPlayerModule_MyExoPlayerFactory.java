/*
 * Builds MyExoPlayer from a Context, an ExoUriProvider, a DefaultMediaSourceCreator, a Logger and
 * a Scheduler, each resolved from its provider on every get() and passed to
 * AudioPlayerModule.myExoPlayer. This binding is not nullable, so the static myExoPlayer() rejects
 * a null module result. Each get() calls the module again. The PlayersManager factory in this
 * package receives a Provider<MyExoPlayer> rather than an instance, so the module decides when
 * those calls happen.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import qualarel.com.zumbacommons.audio.players.exo.MyExoPlayer;
import qualarel.com.zumbacommons.audio.utils.Logger;

import com.qualarel.zumba.audio.exoplayer.DefaultMediaSourceCreator;
import com.qualarel.zumba.audio.players.exo.ExoUriProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class AudioPlayerModule_MyExoPlayerFactory implements Factory<MyExoPlayer> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite the name, this field holds a Provider<ExoUriProvider>, not the URI provider itself.
   */
  private final Provider<ExoUriProvider> exoUriProvider;

  private final Provider<DefaultMediaSourceCreator> defaultMediaSourceCreatorProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only one Scheduler provider is taken here, while the AudioPlayer factory takes two of that
   * type. Which scheduler arrives depends only on what is passed in at construction.
   */
  private final Provider<Scheduler> schedulerProvider;

  public AudioPlayerModule_MyExoPlayerFactory(
      AudioPlayerModule module,
      Provider<Context> contextProvider,
      Provider<ExoUriProvider> exoUriProvider,
      Provider<DefaultMediaSourceCreator> defaultMediaSourceCreatorProvider,
      Provider<Logger> loggerProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.exoUriProvider = exoUriProvider;
    this.defaultMediaSourceCreatorProvider = defaultMediaSourceCreatorProvider;
    this.loggerProvider = loggerProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public MyExoPlayer get() {
    // Providers are asked in argument order, context first and scheduler last. A throwing provider
    // stops the rest, and the module is not called.
    return myExoPlayer(
        module,
        contextProvider.get(),
        exoUriProvider.get(),
        defaultMediaSourceCreatorProvider.get(),
        loggerProvider.get(),
        schedulerProvider.get());
  }

  public static AudioPlayerModule_MyExoPlayerFactory create(
      AudioPlayerModule module,
      Provider<Context> contextProvider,
      Provider<ExoUriProvider> exoUriProvider,
      Provider<DefaultMediaSourceCreator> defaultMediaSourceCreatorProvider,
      Provider<Logger> loggerProvider,
      Provider<Scheduler> schedulerProvider) {
    return new AudioPlayerModule_MyExoPlayerFactory(
        module,
        contextProvider,
        exoUriProvider,
        defaultMediaSourceCreatorProvider,
        loggerProvider,
        schedulerProvider);
  }

  public static MyExoPlayer myExoPlayer(
      AudioPlayerModule instance,
      Context context,
      ExoUriProvider exoUriProvider,
      DefaultMediaSourceCreator defaultMediaSourceCreator,
      Logger logger,
      Scheduler scheduler) {
    // A null from the module raises NullPointerException with this message, so get() never yields
    // null.
    return Preconditions.checkNotNull(
        instance.myExoPlayer(
            context, exoUriProvider, defaultMediaSourceCreator, logger, scheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
