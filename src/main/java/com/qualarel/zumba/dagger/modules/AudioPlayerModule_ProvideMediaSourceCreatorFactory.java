/*
 * Supplies a MediaSourceCreator to the Dagger graph by calling provideMediaSourceCreator on the
 * held AudioPlayerModule each time get runs. Nothing is cached in this class, and a null result
 * fails fast with a NullPointerException instead of being injected.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.interfaces.MediaSourceCreator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioPlayerModule_ProvideMediaSourceCreatorFactory implements Factory<MediaSourceCreator> {
  private final AudioPlayerModule module;

  public AudioPlayerModule_ProvideMediaSourceCreatorFactory(AudioPlayerModule module) {
    this.module = module;
  }

  @Override
  public MediaSourceCreator get() {
    return provideMediaSourceCreator(module);
  }

  public static AudioPlayerModule_ProvideMediaSourceCreatorFactory create(
      AudioPlayerModule module) {
    return new AudioPlayerModule_ProvideMediaSourceCreatorFactory(module);
  }

  public static MediaSourceCreator provideMediaSourceCreator(AudioPlayerModule module) {
    // The static form lets callers obtain the value without building a factory object, while
    // keeping the same null check.
    return Preconditions.checkNotNull(module.provideMediaSourceCreator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
