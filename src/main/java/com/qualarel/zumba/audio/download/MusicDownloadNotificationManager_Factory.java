/*
 * Constructs a new MusicDownloadNotificationManager from a Context on each get. The notification
 * manager factory and the download manager factory both take this concrete type through providers.
 */
package com.qualarel.zumba.audio.download;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicDownloadNotificationManager_Factory
    implements Factory<MusicDownloadNotificationManager> {
  private final Provider<Context> contextProvider;

  public MusicDownloadNotificationManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicDownloadNotificationManager get() {
    // The context is resolved again on every call, just before construction.
    return newInstance(contextProvider.get());
  }

  public static MusicDownloadNotificationManager_Factory create(
      Provider<Context> contextProvider) {
    return new MusicDownloadNotificationManager_Factory(contextProvider);
  }

  public static MusicDownloadNotificationManager newInstance(Context context) {
    return new MusicDownloadNotificationManager(context);
  }
}
