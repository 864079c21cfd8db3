/*
 * Supplies the playlist id as a boxed Long by passing the activity from activityProvider to
 * playlistId on the module's companion object.
 */
package com.qualarel.zumba.view.playlist.volume;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistVolumeActivity_Module_Companion_PlaylistIdFactory implements Factory<Long> {
  private final PlaylistVolumeActivity.Module.Companion module;

  private final Provider<PlaylistVolumeActivity> activityProvider;

  public PlaylistVolumeActivity_Module_Companion_PlaylistIdFactory(
      PlaylistVolumeActivity.Module.Companion module,
      Provider<PlaylistVolumeActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * The primitive long from playlistId is autoboxed through Long.valueOf: an id of 42 comes from
   * Long's cache of -128 to 127, while an id of 1000 gets a new Long.
   */
  @Override
  public Long get() {
    return playlistId(module, activityProvider.get());
  }

  public static PlaylistVolumeActivity_Module_Companion_PlaylistIdFactory create(
      PlaylistVolumeActivity.Module.Companion module,
      Provider<PlaylistVolumeActivity> activityProvider) {
    return new PlaylistVolumeActivity_Module_Companion_PlaylistIdFactory(module, activityProvider);
  }

  /**
   * Static form lets callers compute the id without a factory; the companion instance must not be
   * null.
   */
  public static long playlistId(PlaylistVolumeActivity.Module.Companion instance,
      PlaylistVolumeActivity activity) {
    return instance.playlistId(activity);
  }
}
