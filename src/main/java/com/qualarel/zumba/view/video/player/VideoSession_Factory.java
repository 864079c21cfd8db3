/*
 * Builds VideoSession objects from a media session holder and a FirebaseAudioSessionManager. Each
 * get() resolves both providers and constructs a new VideoSession, so sharing one session between
 * injection sites needs a scoped binding around this factory. newInstance does the same
 * construction for callers that already hold both dependencies.
 */
package com.qualarel.zumba.view.video.player;

import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoSession_Factory implements Factory<VideoSession> {
  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  public VideoSession_Factory(Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider) {
    this.sessionHolderProvider = sessionHolderProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
  }

  @Override
  public VideoSession get() {
    // The session holder is resolved before the switch-device manager, in the constructor's
    // parameter order.
    return new VideoSession(sessionHolderProvider.get(), switchDevicesManagerProvider.get());
  }

  public static VideoSession_Factory create(Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider) {
    return new VideoSession_Factory(sessionHolderProvider, switchDevicesManagerProvider);
  }

  public static VideoSession newInstance(MediaSessionHolder sessionHolder,
      FirebaseAudioSessionManager switchDevicesManager) {
    return new VideoSession(sessionHolder, switchDevicesManager);
  }
}
