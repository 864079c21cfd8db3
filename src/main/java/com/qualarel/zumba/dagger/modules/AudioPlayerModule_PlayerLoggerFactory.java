/*
 * Supplies the Logger binding straight from AudioPlayerModule.playerLogger with no other
 * dependency, and each get() calls the module again. Logger is the type the AudioPlayer,
 * MyExoPlayer and PlayersManager factories take through their logger providers.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.utils.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerModule_PlayerLoggerFactory implements Factory<Logger> {
  private final AudioPlayerModule module;

  public AudioPlayerModule_PlayerLoggerFactory(AudioPlayerModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return playerLogger(module);
  }

  public static AudioPlayerModule_PlayerLoggerFactory create(AudioPlayerModule module) {
    return new AudioPlayerModule_PlayerLoggerFactory(module);
  }

  public static Logger playerLogger(AudioPlayerModule instance) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.playerLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
