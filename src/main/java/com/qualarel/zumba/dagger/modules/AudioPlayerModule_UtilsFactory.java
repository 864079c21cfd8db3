/*
 * Builds a PlayerUtils from a NetworkStatusManager, a MusicAccessibility and a Logger by passing
 * them to AudioPlayerModule.utils. The three inputs are held as Providers and resolved only when
 * get is called, so each call receives whatever instances those Providers are bound to return. A
 * null PlayerUtils from the module throws instead of being injected.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility;
import qualarel.com.zumbacommons.audio.utils.Logger;
import qualarel.com.zumbacommons.audio.utils.PlayerUtils;

import com.qualarel.zumba.utils.NetworkStatusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_UtilsFactory implements Factory<PlayerUtils> {
  private final AudioPlayerModule module;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  private final Provider<MusicAccessibility> musicAccessibilityProvider;

  private final Provider<Logger> loggerProvider;

  public AudioPlayerModule_UtilsFactory(AudioPlayerModule module,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<MusicAccessibility> musicAccessibilityProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.networkStatusProvider = networkStatusProvider;
    this.musicAccessibilityProvider = musicAccessibilityProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PlayerUtils get() {
    // Providers are resolved left to right in parameter order before utils runs; if any of them
    // throws, the module method is never reached.
    return utils(module, networkStatusProvider.get(), musicAccessibilityProvider.get(), loggerProvider.get());
  }

  public static AudioPlayerModule_UtilsFactory create(AudioPlayerModule module,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<MusicAccessibility> musicAccessibilityProvider, Provider<Logger> loggerProvider) {
    return new AudioPlayerModule_UtilsFactory(module, networkStatusProvider, musicAccessibilityProvider, loggerProvider);
  }

  public static PlayerUtils utils(AudioPlayerModule module, NetworkStatusManager networkStatus,
      MusicAccessibility musicAccessibility, Logger logger) {
    // Static entry so the same null check applies whether the value comes through get or through a
    // direct call.
    return Preconditions.checkNotNull(module.utils(networkStatus, musicAccessibility, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
