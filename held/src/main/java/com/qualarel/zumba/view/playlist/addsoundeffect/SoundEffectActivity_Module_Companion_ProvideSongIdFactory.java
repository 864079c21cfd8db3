/*
 * Supplies a song id, boxed as a Long, by asking the activity module's companion to derive it from
 * the activity. get() fetches the activity from its provider on every call and hands it to the
 * static provideSongId, which can also be called directly with a ready module and activity.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundEffectActivity_Module_Companion_ProvideSongIdFactory implements Factory<Long> {
  private final SoundEffectActivity.Module.Companion module;

  private final Provider<SoundEffectActivity> activityProvider;

  public SoundEffectActivity_Module_Companion_ProvideSongIdFactory(
      SoundEffectActivity.Module.Companion module,
      Provider<SoundEffectActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideSongId(module, activityProvider.get());
  }

  public static SoundEffectActivity_Module_Companion_ProvideSongIdFactory create(
      SoundEffectActivity.Module.Companion module,
      Provider<SoundEffectActivity> activityProvider) {
    return new SoundEffectActivity_Module_Companion_ProvideSongIdFactory(module, activityProvider);
  }

  /**
   * Returns a primitive long that get() boxes. Nothing is cached here, so every get() repeats both
   * the activity lookup and the companion call.
   */
  public static long provideSongId(SoundEffectActivity.Module.Companion instance,
      SoundEffectActivity activity) {
    return instance.provideSongId(activity);
  }
}
