/*
 * Exposes the concrete MusicDownloadNotificationManager under the DownloadNotificationManager
 * interface by passing it through the module's notificationManager method. The concrete object
 * comes from its own provider, so this binding can only be satisfied when that provider is.
 */
package com.qualarel.zumba.audio.download;

import qualarel.com.zumbacommons.download.interfaces.DownloadNotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDownloadManagerModule_NotificationManagerFactory
    implements Factory<DownloadNotificationManager> {
  private final MusicDownloadManagerModule module;

  /**
   * Typed to the concrete class. The download manager factory also asks for this concrete type,
   * not for the interface bound here.
   */
  private final Provider<MusicDownloadNotificationManager> notificationManagerProvider;

  public MusicDownloadManagerModule_NotificationManagerFactory(MusicDownloadManagerModule module,
      Provider<MusicDownloadNotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public DownloadNotificationManager get() {
    return notificationManager(module, notificationManagerProvider.get());
  }

  public static MusicDownloadManagerModule_NotificationManagerFactory create(
      MusicDownloadManagerModule module,
      Provider<MusicDownloadNotificationManager> notificationManagerProvider) {
    return new MusicDownloadManagerModule_NotificationManagerFactory(module, notificationManagerProvider);
  }

  public static DownloadNotificationManager notificationManager(MusicDownloadManagerModule instance,
      MusicDownloadNotificationManager notificationManager) {
    // Rejects a null result with a NullPointerException; otherwise, whatever the module returns
    // becomes the interface binding.
    return Preconditions.checkNotNull(instance.notificationManager(notificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
