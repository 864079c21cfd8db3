/*
 * Gives a CastRemoteDisplayService its VideoSession. injectMembers takes one session from the
 * stored provider and hands it to the static injectVideoSession, which writes the service's
 * videoSession field directly.
 */
package com.qualarel.zumba.view.video.player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CastRemoteDisplayService_MembersInjector implements MembersInjector<CastRemoteDisplayService> {
  private final Provider<VideoSession> videoSessionProvider;

  public CastRemoteDisplayService_MembersInjector(
      Provider<VideoSession> videoSessionProvider) {
    this.videoSessionProvider = videoSessionProvider;
  }

  public static MembersInjector<CastRemoteDisplayService> create(
      Provider<VideoSession> videoSessionProvider) {
    return new CastRemoteDisplayService_MembersInjector(videoSessionProvider);
  }

  @Override
  public void injectMembers(CastRemoteDisplayService instance) {
    // The provider is asked again on every injection, so whether services share one session
    // depends on how the VideoSession binding is scoped.
    injectVideoSession(instance, videoSessionProvider.get());
  }

  public static void injectVideoSession(CastRemoteDisplayService instance,
      VideoSession videoSession) {
    instance.videoSession = videoSession;
  }
}
