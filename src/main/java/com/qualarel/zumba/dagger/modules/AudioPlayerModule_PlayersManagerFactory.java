/*
 * Builds the PlayersManager from a Context, the MyExoPlayer provider, a MyCastPlayer, a
 * SoundEffectUriProvider and a Logger through AudioPlayerModule.playersManager. All inputs except
 * the exo player are resolved in get() before the module runs. The exo player's provider itself is
 * handed on, so whether and when a MyExoPlayer is obtained is up to the module. The static
 * playersManager() has the same shape and takes Provider<MyExoPlayer> rather than an instance.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import qualarel.com.zumbacommons.audio.PlayersManager;
import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider;
import qualarel.com.zumbacommons.audio.players.cast.MyCastPlayer;
import qualarel.com.zumbacommons.audio.players.exo.MyExoPlayer;
import qualarel.com.zumbacommons.audio.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_PlayersManagerFactory implements Factory<PlayersManager> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  /**
   * Unlike the other providers here, this one is never resolved in this class. The module receives
   * it unchanged and decides when to call get() on it.
   */
  private final Provider<MyExoPlayer> myExoPlayerProvider;

  private final Provider<MyCastPlayer> castPlayerProvider;

  private final Provider<SoundEffectUriProvider> effectsProviderSoundProvider;

  private final Provider<Logger> loggerProvider;

  public AudioPlayerModule_PlayersManagerFactory(
      AudioPlayerModule module,
      Provider<Context> contextProvider,
      Provider<MyExoPlayer> myExoPlayerProvider,
      Provider<MyCastPlayer> castPlayerProvider,
      Provider<SoundEffectUriProvider> effectsProviderSoundProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.myExoPlayerProvider = myExoPlayerProvider;
    this.castPlayerProvider = castPlayerProvider;
    this.effectsProviderSoundProvider = effectsProviderSoundProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PlayersManager get() {
    // The second argument is myExoPlayerProvider itself, without .get(). Adding .get() would not
    // compile, because playersManager() expects a Provider.
    return playersManager(
        module,
        contextProvider.get(),
        myExoPlayerProvider,
        castPlayerProvider.get(),
        effectsProviderSoundProvider.get(),
        loggerProvider.get());
  }

  public static AudioPlayerModule_PlayersManagerFactory create(
      AudioPlayerModule module,
      Provider<Context> contextProvider,
      Provider<MyExoPlayer> myExoPlayerProvider,
      Provider<MyCastPlayer> castPlayerProvider,
      Provider<SoundEffectUriProvider> effectsProviderSoundProvider,
      Provider<Logger> loggerProvider) {
    return new AudioPlayerModule_PlayersManagerFactory(
        module,
        contextProvider,
        myExoPlayerProvider,
        castPlayerProvider,
        effectsProviderSoundProvider,
        loggerProvider);
  }

  public static PlayersManager playersManager(
      AudioPlayerModule instance,
      Context context,
      Provider<MyExoPlayer> myExoPlayerProvider,
      MyCastPlayer castPlayer,
      SoundEffectUriProvider effectsProviderSound,
      Logger logger) {
    // A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.playersManager(
            context, myExoPlayerProvider, castPlayer, effectsProviderSound, logger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
