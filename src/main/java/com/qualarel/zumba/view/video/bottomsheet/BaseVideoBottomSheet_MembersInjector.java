/*
 * Fills the presenter, audio session and analytics fields of a BaseVideoBottomSheet from Dagger
 * providers. The constructor and create only store the providers, and injectMembers asks each
 * provider for a value on every call and passes it to the matching static setter. Subclass
 * injectors call these same static setters, so the base fields are assigned the same way for every
 * sheet type.
 */
package com.qualarel.zumba.view.video.bottomsheet;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseVideoBottomSheet_MembersInjector implements MembersInjector<BaseVideoBottomSheet> {
  private final Provider<VideoBottomSheetPresenter> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<Analytics> analyticsProvider;

  public BaseVideoBottomSheet_MembersInjector(
      Provider<VideoBottomSheetPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseVideoBottomSheet> create(
      Provider<VideoBottomSheetPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<Analytics> analyticsProvider) {
    return new BaseVideoBottomSheet_MembersInjector(presenterProvider, audioSessionProvider, analyticsProvider);}

  /**
   * Fields are set in the order presenter, audio session, analytics, and each provider is queried
   * once per call. Whether two sheets share an object therefore depends on how that provider is
   * bound.
   */
  @Override
  public void injectMembers(BaseVideoBottomSheet instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAudioSession(instance, audioSessionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly, so the presenter field must be visible to this package. No null
   * check is made on the value.
   */
  public static void injectPresenter(BaseVideoBottomSheet instance,
      VideoBottomSheetPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAudioSession(BaseVideoBottomSheet instance,
      AudioSession audioSession) {
    instance.audioSession = audioSession;
  }

  public static void injectAnalytics(BaseVideoBottomSheet instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
