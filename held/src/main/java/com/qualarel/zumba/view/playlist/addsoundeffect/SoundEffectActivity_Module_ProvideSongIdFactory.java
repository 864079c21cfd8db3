/*
 * Supplies the song id by fetching the activity from its provider on each get() and calling the
 * module's static provideSongId with it.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundEffectActivity_Module_ProvideSongIdFactory implements Factory<Long> {
  private final Provider<SoundEffectActivity> activityProvider;

  public SoundEffectActivity_Module_ProvideSongIdFactory(
      Provider<SoundEffectActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideSongId(activityProvider.get());
  }

  public static SoundEffectActivity_Module_ProvideSongIdFactory create(
      Provider<SoundEffectActivity> activityProvider) {
    return new SoundEffectActivity_Module_ProvideSongIdFactory(activityProvider);
  }

  public static long provideSongId(SoundEffectActivity activity) {
    // The module method is called statically, so no module instance is held. The result is a
    // primitive long, so there is no null check as in the playlist item factory.
    return SoundEffectActivity.Module.provideSongId(activity);
  }
}
