/*
 * Exposes a MusicAccessibilityChecker as the MusicAccessibility type by passing a checker,
 * resolved from its provider, into AudioPlayerModule.musicAccessibility. The AudioPlayer factory
 * in this package takes a Provider<MusicAccessibility>, which is the type supplied here.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.interfaces.MusicAccessibility;

import com.qualarel.zumba.audio.MusicAccessibilityChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_MusicAccessibilityFactory
    implements Factory<MusicAccessibility> {
  private final AudioPlayerModule module;

  private final Provider<MusicAccessibilityChecker> musicAccessibilityCheckerProvider;

  public AudioPlayerModule_MusicAccessibilityFactory(
      AudioPlayerModule module,
      Provider<MusicAccessibilityChecker> musicAccessibilityCheckerProvider) {
    this.module = module;
    this.musicAccessibilityCheckerProvider = musicAccessibilityCheckerProvider;
  }

  @Override
  public MusicAccessibility get() {
    // The checker is resolved again on each call and the result is not kept, so every get() calls
    // the module again.
    return musicAccessibility(module, musicAccessibilityCheckerProvider.get());
  }

  public static AudioPlayerModule_MusicAccessibilityFactory create(
      AudioPlayerModule module,
      Provider<MusicAccessibilityChecker> musicAccessibilityCheckerProvider) {
    return new AudioPlayerModule_MusicAccessibilityFactory(
        module, musicAccessibilityCheckerProvider);
  }

  public static MusicAccessibility musicAccessibility(
      AudioPlayerModule instance, MusicAccessibilityChecker musicAccessibilityChecker) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.musicAccessibility(musicAccessibilityChecker),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
