/*
 * Fills the nine injectable fields of an AnimatedWrapperActivity without declaring any setter of
 * its own. injectMembers fetches each value from its provider and passes it to the static setter
 * of the injector that owns that field. DaggerAppCompatActivity_MembersInjector sets the Android
 * injector. BaseActivity_MembersInjector sets the callbacks, the device-switch manager, the media
 * session holder and the content watcher. WrapperActivity_MembersInjector sets the audio session,
 * the network status, the navigation state and the mini-player visibility manager. The writes run
 * in that order, Dagger's helper first, then BaseActivity's, then WrapperActivity's.
 */
package com.qualarel.zumba.view.base;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.main.NavigationState;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class AnimatedWrapperActivity_MembersInjector implements MembersInjector<AnimatedWrapperActivity> {
  /**
   * Each provider type appears only once in this list, so passing arguments to create or the
   * constructor in the wrong order fails to compile rather than wiring a wrong value.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Despite its name, this provider supplies a NavigationState, which ends up in WrapperActivity's
   * navController field.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  public AnimatedWrapperActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider) {
    // Storing providers rather than values defers every lookup to injectMembers, so each activity
    // instance gets whatever the providers return when it is injected.
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.navControllerProvider = navControllerProvider;
    this.visibilityManagerProvider = visibilityManagerProvider;
  }

  /**
   * Static factory that forwards its nine arguments to the constructor in the same order.
   */
  public static MembersInjector<AnimatedWrapperActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider) {
    return new AnimatedWrapperActivity_MembersInjector(
        androidInjectorProvider,
        activityCallbacksProvider,
        switchDevicesManagerProvider,
        sessionHolderProvider,
        songsContentObserverProvider,
        audioSessionProvider,
        networkStatusProvider,
        navControllerProvider,
        visibilityManagerProvider);
  }

  @Override
  public void injectMembers(AnimatedWrapperActivity instance) {
    // The Android injector goes in before the app's own fields. A get() that throws stops the
    // sequence, leaving earlier fields set and later ones untouched.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(
        instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(
        instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(
        instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(
        instance, songsContentObserverProvider.get());
    // These four writes reuse WrapperActivity_MembersInjector's public static setters, which
    // accept this activity wherever a WrapperActivity is expected.
    WrapperActivity_MembersInjector.injectAudioSession(
        instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(
        instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(
        instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(
        instance, visibilityManagerProvider.get());
  }
}
