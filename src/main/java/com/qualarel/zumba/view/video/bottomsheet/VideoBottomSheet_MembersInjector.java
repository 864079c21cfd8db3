/*
 * Sets up a VideoBottomSheet by filling five fields from Dagger providers. Three of them are
 * shared with BaseVideoBottomSheet, and two are its own: a GoogleCast and a VideoPlaylistHolder.
 * injectMembers sets the base fields first through BaseVideoBottomSheet_MembersInjector's static
 * setters, then its own through the setters here. create and the constructor only store the
 * providers, and nothing is fetched until injection.
 */
package com.qualarel.zumba.view.video.bottomsheet;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.cast.GoogleCast;
import com.qualarel.zumba.view.video.VideoPlaylistHolder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoBottomSheet_MembersInjector implements MembersInjector<VideoBottomSheet> {
  private final Provider<VideoBottomSheetPresenter> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<GoogleCast> googleCastProvider;

  private final Provider<VideoPlaylistHolder> playlistHolderProvider;

  public VideoBottomSheet_MembersInjector(Provider<VideoBottomSheetPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GoogleCast> googleCastProvider,
      Provider<VideoPlaylistHolder> playlistHolderProvider) {
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
    this.googleCastProvider = googleCastProvider;
    this.playlistHolderProvider = playlistHolderProvider;
  }

  public static MembersInjector<VideoBottomSheet> create(
      Provider<VideoBottomSheetPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider,
      Provider<GoogleCast> googleCastProvider,
      Provider<VideoPlaylistHolder> playlistHolderProvider) {
    return new VideoBottomSheet_MembersInjector(presenterProvider, audioSessionProvider, analyticsProvider, googleCastProvider, playlistHolderProvider);}

  /**
   * Base fields are set before the subclass fields, and each provider's get() runs once per call
   * in this order. A provider that throws stops injection and leaves the later fields unset.
   */
  @Override
  public void injectMembers(VideoBottomSheet instance) {
    BaseVideoBottomSheet_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseVideoBottomSheet_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    BaseVideoBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectGoogleCast(instance, googleCastProvider.get());
    injectPlaylistHolder(instance, playlistHolderProvider.get());
  }

  /**
   * Writes the field directly, so the googleCast field must be visible to this package.
   */
  public static void injectGoogleCast(VideoBottomSheet instance, GoogleCast googleCast) {
    instance.googleCast = googleCast;
  }

  /**
   * Writes the field directly, so the playlistHolder field must be visible to this package.
   */
  public static void injectPlaylistHolder(VideoBottomSheet instance,
      VideoPlaylistHolder playlistHolder) {
    instance.playlistHolder = playlistHolder;
  }
}
