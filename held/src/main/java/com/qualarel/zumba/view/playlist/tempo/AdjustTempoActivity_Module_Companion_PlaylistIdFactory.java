/*
 * Supplies a playlist id as a Long by asking the module companion instance for the id that belongs
 * to the AdjustTempoActivity taken from activityProvider. get fetches the activity anew on each
 * call and boxes the primitive long that the static playlistId returns.
 */
package com.qualarel.zumba.view.playlist.tempo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustTempoActivity_Module_Companion_PlaylistIdFactory implements Factory<Long> {
  private final AdjustTempoActivity.Module.Companion module;

  private final Provider<AdjustTempoActivity> activityProvider;

  public AdjustTempoActivity_Module_Companion_PlaylistIdFactory(AdjustTempoActivity.Module.Companion module,
      Provider<AdjustTempoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return playlistId(module, activityProvider.get());
  }

  public static AdjustTempoActivity_Module_Companion_PlaylistIdFactory create(AdjustTempoActivity.Module.Companion module,
      Provider<AdjustTempoActivity> activityProvider) {
    return new AdjustTempoActivity_Module_Companion_PlaylistIdFactory(module, activityProvider);
  }

  /**
   * The result is a primitive long, so unlike the PlaylistItem factories no null check is needed.
   */
  public static long playlistId(AdjustTempoActivity.Module.Companion instance, AdjustTempoActivity activity) {
    return instance.playlistId(activity);
  }
}
