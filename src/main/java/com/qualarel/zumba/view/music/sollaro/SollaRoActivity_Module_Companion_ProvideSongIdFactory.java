/*
 * Supplies the song id that the module's companion takes from a SollaRoActivity, boxed as Long for
 * Dagger.
 */
package com.qualarel.zumba.view.music.sollaro;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SollaRoActivity_Module_Companion_ProvideSongIdFactory implements Factory<Long> {
  private final SollaRoActivity.Module.Companion module;

  private final Provider<SollaRoActivity> activityProvider;

  public SollaRoActivity_Module_Companion_ProvideSongIdFactory(SollaRoActivity.Module.Companion module,
      Provider<SollaRoActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Long get() {
    // Each get() asks the provider for the activity and computes the id again; nothing is cached.
    return provideSongId(module, activityProvider.get());
  }

  public static SollaRoActivity_Module_Companion_ProvideSongIdFactory create(SollaRoActivity.Module.Companion module,
      Provider<SollaRoActivity> activityProvider) {
    return new SollaRoActivity_Module_Companion_ProvideSongIdFactory(module, activityProvider);
  }

  /**
   * Returns a primitive long, so the boxed value that get() returns is never null.
   */
  public static long provideSongId(SollaRoActivity.Module.Companion instance, SollaRoActivity activity) {
    return instance.provideSongId(activity);
  }
}
