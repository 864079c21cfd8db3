/*
 * Supplies a song id for a TrimActivity by asking a TrimActivity.Module.Companion instance for it,
 * resolving the activity on each call.
 */
package com.qualarel.zumba.view.playlist.trim;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrimActivity_Module_Companion_ProvideSongIdFactory implements Factory<Long> {
  private final TrimActivity.Module.Companion module;

  private final Provider<TrimActivity> activityProvider;

  public TrimActivity_Module_Companion_ProvideSongIdFactory(TrimActivity.Module.Companion module,
      Provider<TrimActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // The primitive long returned by the static helper is boxed here to satisfy Factory<Long>.
    return provideSongId(module, activityProvider.get());
  }

  public static TrimActivity_Module_Companion_ProvideSongIdFactory create(
      TrimActivity.Module.Companion module, Provider<TrimActivity> activityProvider) {
    return new TrimActivity_Module_Companion_ProvideSongIdFactory(module, activityProvider);
  }

  /**
   * The result is a primitive long, so unlike the PlaylistItem factories no null check is needed.
   */
  public static long provideSongId(TrimActivity.Module.Companion instance, TrimActivity activity) {
    return instance.provideSongId(activity);
  }
}
