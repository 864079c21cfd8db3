/*
 * Supplies a PermissionChecker from the module's no-argument permissionChecker method, so it needs
 * only the module and no providers.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.interfaces.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MusicDownloadManagerModule_PermissionCheckerFactory
    implements Factory<PermissionChecker> {
  /**
   * This is the factory's only state. Unlike the copy manager factory, it cannot be a shared
   * singleton, because each factory is tied to a specific module instance.
   */
  private final MusicDownloadManagerModule module;

  public MusicDownloadManagerModule_PermissionCheckerFactory(MusicDownloadManagerModule module) {
    this.module = module;
  }

  @Override
  public PermissionChecker get() {
    return permissionChecker(module);
  }

  public static MusicDownloadManagerModule_PermissionCheckerFactory create(
      MusicDownloadManagerModule module) {
    return new MusicDownloadManagerModule_PermissionCheckerFactory(module);
  }

  public static PermissionChecker permissionChecker(MusicDownloadManagerModule instance) {
    // A null checker from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.permissionChecker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
