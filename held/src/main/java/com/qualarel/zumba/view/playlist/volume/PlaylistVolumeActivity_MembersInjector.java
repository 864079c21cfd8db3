/*
 * Fills the injectable fields of a PlaylistVolumeActivity from eleven providers, one per
 * dependency. The constructor and create only store the providers, and nothing is fetched until
 * injectMembers runs. injectMembers calls get on every provider once per call and hands each value
 * to the setter that owns that field. The DaggerAppCompatActivity, BaseActivity and
 * WrapperActivity injectors set their fields first, then this class's own setters set the
 * presenter and analytics fields. Each static setter writes one field and can be called alone.
 */
package com.qualarel.zumba.view.playlist.volume;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import app.main.NavigationState;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class PlaylistVolumeActivity_MembersInjector implements MembersInjector<PlaylistVolumeActivity> {

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * Typed as the audio session manager despite its name; its value is set through BaseActivity's
   * injectSwitchDevicesManager.
   */
  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Typed NavigationState; the name follows the navController field that WrapperActivity's
   * injectNavController fills.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  /**
   * injectMembers calls get on this provider once per injection, so whether the activity gets a
   * fresh or a shared presenter depends on how the provider is bound.
   */
  private final Provider<PlaylistVolumePresenter> presenterProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers and calls none of them, so a binding that fails or a null provider
   * shows up only when injectMembers runs.
   */
  public PlaylistVolumeActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<PlaylistVolumePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.navControllerProvider = navControllerProvider;
    this.visibilityManagerProvider = visibilityManagerProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Same as the constructor and takes the providers in the same order; it exists so callers need
   * not use new.
   */
  public static MembersInjector<PlaylistVolumeActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<PlaylistVolumePresenter> presenterProvider,
      Provider<Analytics> analyticsProvider) {
    return new PlaylistVolumeActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, presenterProvider, analyticsProvider);
  }

  /**
   * Setters run from the most general owners to the activity's own fields. Each provider's get is
   * called once per call, so injecting the same activity twice overwrites every field with
   * whatever the providers return the second time.
   */
  @Override
  public void injectMembers(PlaylistVolumeActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so presenter must be visible from this package.
   */
  public static void injectPresenter(PlaylistVolumeActivity instance,
      PlaylistVolumePresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write as injectPresenter, for the analytics field.
   */
  public static void injectAnalytics(PlaylistVolumeActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
