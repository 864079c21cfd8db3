/*
 * Exposes the module's playlist id as a binding of type Long, calling providePlaylistId again on
 * every get().
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import dagger.internal.Factory;

public final class SoundEffectActivityModule_ProvidePlaylistIdFactory implements Factory<Long> {
  private final SoundEffectActivityModule module;

  public SoundEffectActivityModule_ProvidePlaylistIdFactory(SoundEffectActivityModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return providePlaylistId(module);
  }

  public static SoundEffectActivityModule_ProvidePlaylistIdFactory create(
      SoundEffectActivityModule module) {
    return new SoundEffectActivityModule_ProvidePlaylistIdFactory(module);
  }

  /**
   * Returns the primitive long, so no null check is needed; get() boxes it to Long for the Factory
   * interface.
   */
  public static long providePlaylistId(SoundEffectActivityModule instance) {
    return instance.providePlaylistId();
  }
}
