/*
 * Supplies the MediaAdmin interface by passing a FirebaseAudioSessionManager from its provider to
 * MediaModule.mediaAdmin. Consumers of MediaAdmin therefore receive whatever implementation that
 * module method returns for the manager.
 */
package com.qualarel.zumba.dagger.modules;

import qualarel.com.zumbacommons.audio.interfaces.MediaAdmin;

import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_MediaAdminFactory implements Factory<MediaAdmin> {
  private final MediaModule module;

  /**
   * The field name speaks of a media session manager, but the provider resolves a
   * FirebaseAudioSessionManager, and that type is what reaches the module.
   */
  private final Provider<FirebaseAudioSessionManager> firebaseMediaSessionManagerProvider;

  public MediaModule_MediaAdminFactory(
      MediaModule module,
      Provider<FirebaseAudioSessionManager> firebaseMediaSessionManagerProvider) {
    this.module = module;
    this.firebaseMediaSessionManagerProvider = firebaseMediaSessionManagerProvider;
  }

  @Override
  public MediaAdmin get() {
    // The manager is requested and the module method called on every get, so no MediaAdmin is kept
    // here.
    return mediaAdmin(module, firebaseMediaSessionManagerProvider.get());
  }

  public static MediaModule_MediaAdminFactory create(
      MediaModule module,
      Provider<FirebaseAudioSessionManager> firebaseMediaSessionManagerProvider) {
    return new MediaModule_MediaAdminFactory(module, firebaseMediaSessionManagerProvider);
  }

  /**
   * Proxies {@link MediaModule#mediaAdmin(FirebaseAudioSessionManager)}.
   */
  public static MediaAdmin mediaAdmin(
      MediaModule instance, FirebaseAudioSessionManager firebaseMediaSessionManager) {
    // A null MediaAdmin from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.mediaAdmin(firebaseMediaSessionManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
