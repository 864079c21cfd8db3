/*
 * Supplies MusicAccessibilityChecker objects for Dagger injection, each built around a
 * MusicDownloadManager obtained from a provider.
 */
package com.qualarel.zumba.audio;

import qualarel.com.zumbacommons.download.MusicDownloadManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicAccessibilityChecker_Factory
    implements Factory<MusicAccessibilityChecker> {
  /**
   * Held as a provider, not an instance, so the manager is looked up on every get rather than once
   * when the factory is created.
   */
  private final Provider<MusicDownloadManager> downloadManagerProvider;

  public MusicAccessibilityChecker_Factory(Provider<MusicDownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public MusicAccessibilityChecker get() {
    // Each call constructs a new checker; whether it shares a manager with other checkers depends
    // on how the provider is scoped.
    return newInstance(downloadManagerProvider.get());
  }

  public static MusicAccessibilityChecker_Factory create(
      Provider<MusicDownloadManager> downloadManagerProvider) {
    return new MusicAccessibilityChecker_Factory(downloadManagerProvider);
  }

  public static MusicAccessibilityChecker newInstance(MusicDownloadManager downloadManager) {
    return new MusicAccessibilityChecker(downloadManager);
  }
}
