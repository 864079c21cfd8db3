/*
 * Turns an AudioPlayer into an AudioController by resolving the player from its provider on each
 * get() and passing it to AudioPlayerModule.controller. The static controller() runs the same call
 * for code that already holds a player.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.AudioController;
import qualarel.com.zumbacommons.audio.AudioPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_ControllerFactory implements Factory<AudioController> {
  private final AudioPlayerModule module;

  private final Provider<AudioPlayer> audioPlayerProvider;

  public AudioPlayerModule_ControllerFactory(
      AudioPlayerModule module, Provider<AudioPlayer> audioPlayerProvider) {
    this.module = module;
    this.audioPlayerProvider = audioPlayerProvider;
  }

  @Override
  public AudioController get() {
    // The player is fetched before the module runs, so the controller wraps whatever instance that
    // provider returns at this moment. Whether that instance is shared depends on the provider,
    // not on this class.
    return controller(module, audioPlayerProvider.get());
  }

  public static AudioPlayerModule_ControllerFactory create(
      AudioPlayerModule module, Provider<AudioPlayer> audioPlayerProvider) {
    return new AudioPlayerModule_ControllerFactory(module, audioPlayerProvider);
  }

  public static AudioController controller(AudioPlayerModule instance, AudioPlayer audioPlayer) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.controller(audioPlayer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
