/*
 * Supplies a song id for a TrimActivity through the static TrimActivity.Module.provideSongId,
 * boxing the long into a Long on each get().
 */
package com.qualarel.zumba.view.playlist.trim;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrimActivity_Module_ProvideSongIdFactory implements Factory<Long> {
  private final Provider<TrimActivity> activityProvider;

  public TrimActivity_Module_ProvideSongIdFactory(Provider<TrimActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    return provideSongId(activityProvider.get());
  }

  public static TrimActivity_Module_ProvideSongIdFactory create(
      Provider<TrimActivity> activityProvider) {
    return new TrimActivity_Module_ProvideSongIdFactory(activityProvider);
  }

  public static long provideSongId(TrimActivity activity) {
    // Returns a primitive long, so there is no null case to guard against.
    return TrimActivity.Module.provideSongId(activity);
  }
}
