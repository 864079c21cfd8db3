/*
 * Supplies a playlist id as a Long through the static AdjustTempoActivity.Module.playlistId,
 * without any module instance, using the activity fetched from activityProvider on each get call.
 */
package com.qualarel.zumba.view.playlist.tempo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustTempoActivity_Module_PlaylistIdFactory implements Factory<Long> {
  private final Provider<AdjustTempoActivity> activityProvider;

  public AdjustTempoActivity_Module_PlaylistIdFactory(
      Provider<AdjustTempoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return playlistId(activityProvider.get());
  }

  public static AdjustTempoActivity_Module_PlaylistIdFactory create(
      Provider<AdjustTempoActivity> activityProvider) {
    return new AdjustTempoActivity_Module_PlaylistIdFactory(activityProvider);
  }

  /**
   * Returns a primitive long, which get boxes into Long.
   */
  public static long playlistId(AdjustTempoActivity activity) {
    return AdjustTempoActivity.Module.playlistId(activity);
  }
}
