/*
 * Produces the SoundEffectUriProvider binding by resolving a SoundEffectsDao and handing it to
 * AudioPlayerModule.effectsUrlProvider. The constructor and create() only keep the module and the
 * DAO provider, and the DAO is fetched on each get(). The static effectsUrlProvider() runs the
 * module call and the null check for callers that already hold a DAO.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.interfaces.SoundEffectUriProvider;

import com.qualarel.zumba.dao.SoundEffectsDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioPlayerModule_EffectsUrlProviderFactory
    implements Factory<SoundEffectUriProvider> {
  private final AudioPlayerModule module;

  private final Provider<SoundEffectsDao> soundEffectsDaoProvider;

  public AudioPlayerModule_EffectsUrlProviderFactory(
      AudioPlayerModule module, Provider<SoundEffectsDao> soundEffectsDaoProvider) {
    this.module = module;
    this.soundEffectsDaoProvider = soundEffectsDaoProvider;
  }

  @Override
  public SoundEffectUriProvider get() {
    // The DAO is taken from its provider at call time, so if that provider throws, the module is
    // never reached.
    return effectsUrlProvider(module, soundEffectsDaoProvider.get());
  }

  public static AudioPlayerModule_EffectsUrlProviderFactory create(
      AudioPlayerModule module, Provider<SoundEffectsDao> soundEffectsDaoProvider) {
    return new AudioPlayerModule_EffectsUrlProviderFactory(module, soundEffectsDaoProvider);
  }

  public static SoundEffectUriProvider effectsUrlProvider(
      AudioPlayerModule instance, SoundEffectsDao soundEffectsDao) {
    // A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.effectsUrlProvider(soundEffectsDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
