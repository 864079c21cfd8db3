/*
 * Fills the injectable fields of a MiniPlayerFragment. The Android injector goes into the
 * DaggerFragment base, followed by the fragment's own presenter, audio session and visibility
 * manager. The presenter is of type AudioPlayerPresenter, the same type AudioPlayerActivity
 * receives. Whether both end up sharing one presenter depends on how that provider is bound.
 * Providers are stored at construction and resolved only when injectMembers runs.
 */
package com.qualarel.zumba.miniplayer;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.player.AudioPlayerPresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MiniPlayerFragment_MembersInjector implements MembersInjector<MiniPlayerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed AudioPlayerPresenter, so the mini player is driven by the same presenter class as the
   * full player screen.
   */
  private final Provider<AudioPlayerPresenter> presenterProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  public MiniPlayerFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AudioPlayerPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.miniPlayerVisibilityManagerProvider = miniPlayerVisibilityManagerProvider;
  }

  public static MembersInjector<MiniPlayerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AudioPlayerPresenter> presenterProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider) {
    return new MiniPlayerFragment_MembersInjector(androidInjectorProvider, presenterProvider, audioSessionProvider, miniPlayerVisibilityManagerProvider);
  }

  @Override
  public void injectMembers(MiniPlayerFragment instance) {
    // The base-class injector runs first, then the fragment's own three fields in declaration
    // order. Each value is fetched immediately before it is assigned.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAudioSession(instance, audioSessionProvider.get());
    injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
  }

  /**
   * The static setters assign package-visible fields directly and need no injector object.
   */
  public static void injectPresenter(MiniPlayerFragment instance, AudioPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAudioSession(MiniPlayerFragment instance, AudioSession audioSession) {
    instance.audioSession = audioSession;
  }

  public static void injectMiniPlayerVisibilityManager(
      MiniPlayerFragment instance, MiniPlayerVisibilityManager miniPlayerVisibilityManager) {
    instance.miniPlayerVisibilityManager = miniPlayerVisibilityManager;
  }
}
