/*
 * Injects a VideoPlayerBottomSheet with the presenter, audio session and analytics fields declared
 * for BaseVideoBottomSheet. Unlike the VideoBottomSheet injector, it adds no fields of its own.
 * The providers are stored at construction and each is queried once per injectMembers call.
 */
package com.qualarel.zumba.view.video.bottomsheet;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPlayerBottomSheet_MembersInjector implements MembersInjector<VideoPlayerBottomSheet> {
  private final Provider<VideoBottomSheetPresenter> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  public VideoPlayerBottomSheet_MembersInjector(
      Provider<VideoBottomSheetPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<VideoPlayerBottomSheet> create(
      Provider<VideoBottomSheetPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider) {
    return new VideoPlayerBottomSheet_MembersInjector(presenterProvider, audioSessionProvider, analyticsProvider);}

  /**
   * Reuses BaseVideoBottomSheet_MembersInjector's static setters, so the base fields are assigned
   * exactly as for the other sheet types and in the same order.
   */
  @Override
  public void injectMembers(VideoPlayerBottomSheet instance) {
    BaseVideoBottomSheet_MembersInjector.injectPresenter(instance, presenterProvider.get());
    BaseVideoBottomSheet_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    BaseVideoBottomSheet_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
  }
}
