/*
 * Supplies the playlist id as a Long by calling the static Module.playlistId on the activity from
 * activityProvider; unlike the companion-based factory above, it needs no module instance.
 */
package com.qualarel.zumba.view.playlist.volume;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistVolumeActivity_Module_PlaylistIdFactory implements Factory<Long> {
  private final Provider<PlaylistVolumeActivity> activityProvider;

  public PlaylistVolumeActivity_Module_PlaylistIdFactory(
      Provider<PlaylistVolumeActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return playlistId(activityProvider.get());
  }

  public static PlaylistVolumeActivity_Module_PlaylistIdFactory create(
      Provider<PlaylistVolumeActivity> activityProvider) {
    return new PlaylistVolumeActivity_Module_PlaylistIdFactory(activityProvider);
  }

  /**
   * Returns a primitive long, so the id cannot be null; get boxes it.
   */
  public static long playlistId(PlaylistVolumeActivity activity) {
    return PlaylistVolumeActivity.Module.playlistId(activity);
  }
}
