/*
 * Builds the MyCastPlayer binding from a CustomCastPlayer, an ExoUriProvider, a Scheduler and a
 * Context, all resolved in get() and passed to AudioPlayerModule.myCastPlayer. The
 * CustomCastPlayer is passed on without a null check, so the module receives whatever that
 * provider yields. The module's own result is also returned unchecked, matching the @Nullable on
 * get() and myCastPlayer().
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import qualarel.com.zumbacommons.audio.players.cast.MyCastPlayer;
import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer;

import com.qualarel.zumba.audio.players.exo.ExoUriProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

import rx.Scheduler;

public final class AudioPlayerModule_MyCastPlayerFactory implements Factory<MyCastPlayer> {
  private final AudioPlayerModule module;

  private final Provider<CustomCastPlayer> castPlayerProvider;

  /**
   * Despite its name, this field holds a Provider<ExoUriProvider>; its get() yields the URI
   * provider that is passed to the module.
   */
  private final Provider<ExoUriProvider> exoUriProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Context> contextProvider;

  public AudioPlayerModule_MyCastPlayerFactory(
      AudioPlayerModule module,
      Provider<CustomCastPlayer> castPlayerProvider,
      Provider<ExoUriProvider> exoUriProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.castPlayerProvider = castPlayerProvider;
    this.exoUriProvider = exoUriProvider;
    this.uiSchedulerProvider = uiSchedulerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public MyCastPlayer get() {
    // Arguments are resolved left to right: the cast player first and the Context last. An
    // exception from one provider stops the later ones from being resolved.
    return myCastPlayer(
        module,
        castPlayerProvider.get(),
        exoUriProvider.get(),
        uiSchedulerProvider.get(),
        contextProvider.get());
  }

  public static AudioPlayerModule_MyCastPlayerFactory create(
      AudioPlayerModule module,
      Provider<CustomCastPlayer> castPlayerProvider,
      Provider<ExoUriProvider> exoUriProvider,
      Provider<Scheduler> uiSchedulerProvider,
      Provider<Context> contextProvider) {
    return new AudioPlayerModule_MyCastPlayerFactory(
        module, castPlayerProvider, exoUriProvider, uiSchedulerProvider, contextProvider);
  }

  @Nullable
  public static MyCastPlayer myCastPlayer(
      AudioPlayerModule instance,
      CustomCastPlayer castPlayer,
      ExoUriProvider exoUriProvider,
      Scheduler uiScheduler,
      Context context) {
    // No Preconditions check is applied, so a null from the module becomes the result of get();
    // callers must allow for no cast player.
    return instance.myCastPlayer(castPlayer, exoUriProvider, uiScheduler, context);
  }
}
