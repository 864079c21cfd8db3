/*
 * Supplies a CustomCastPlayer by passing a resolved Context to AudioPlayerModule.castPlayer.
 * Unlike most bindings in this package, it is marked @Nullable and has no null check.
 */
package com.qualarel.zumba.dagger.modules;

import android.content.Context;

import qualarel.com.zumbacommons.audio.players.cast.customcast.CustomCastPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

public final class AudioPlayerModule_CastPlayerFactory implements Factory<CustomCastPlayer> {
  private final AudioPlayerModule module;

  private final Provider<Context> contextProvider;

  public AudioPlayerModule_CastPlayerFactory(
      AudioPlayerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public CustomCastPlayer get() {
    return castPlayer(module, contextProvider.get());
  }

  public static AudioPlayerModule_CastPlayerFactory create(
      AudioPlayerModule module, Provider<Context> contextProvider) {
    return new AudioPlayerModule_CastPlayerFactory(module, contextProvider);
  }

  @Nullable
  public static CustomCastPlayer castPlayer(AudioPlayerModule instance, Context context) {
    // The module's result is returned unchanged, null included. Code that consumes get() must
    // handle a missing player, because no Preconditions check stands between the module and the
    // caller.
    return instance.castPlayer(context);
  }
}
