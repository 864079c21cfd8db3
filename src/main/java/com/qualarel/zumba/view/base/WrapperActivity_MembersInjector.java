/*
 * Fills nine fields of a WrapperActivity from Dagger providers: the DaggerAppCompatActivity
 * Android injector, four fields set through BaseActivity_MembersInjector's setters, and four of
 * its own, namely the audio session, network status, navigation state and mini-player visibility
 * manager. injectMembers calls each provider's get() once and passes the result to the matching
 * static setter. The four setters declared here are public and static, and
 * AnimatedWrapperActivity_MembersInjector calls them directly to fill the same fields on its
 * instances.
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

public final class WrapperActivity_MembersInjector implements MembersInjector<WrapperActivity> {
  /**
   * This provider list matches AnimatedWrapperActivity_MembersInjector's in type and order, so
   * both injectors fill the same nine fields with the same kinds of values.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Typed NavigationState though named navController; injectNavController stores the value in a
   * field of that same name.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  public WrapperActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider) {
    // The constructor stores the providers only, so no dependency is resolved until injectMembers
    // runs.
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
   * create only forwards its arguments to the constructor, in the same parameter order.
   */
  public static MembersInjector<WrapperActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider) {
    return new WrapperActivity_MembersInjector(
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
  public void injectMembers(WrapperActivity instance) {
    // The order is Dagger's injector, then the four BaseActivity fields, then this class's four.
    // An exception from any get() stops the remaining writes, leaving the later fields with their
    // prior values.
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
    // Unlike the writes above, these four call setters declared in this class.
    injectAudioSession(instance, audioSessionProvider.get());
    injectNetworkStatus(instance, networkStatusProvider.get());
    injectNavController(instance, navControllerProvider.get());
    injectVisibilityManager(instance, visibilityManagerProvider.get());
  }

  /**
   * Each setter assigns its field with no null check, so a null value is stored as given, and the
   * field must be visible from this package.
   */
  public static void injectAudioSession(WrapperActivity instance, AudioSession audioSession) {
    instance.audioSession = audioSession;
  }

  public static void injectNetworkStatus(
      WrapperActivity instance, NetworkStatusManager networkStatus) {
    instance.networkStatus = networkStatus;
  }

  /**
   * The value passed in is a NavigationState even though the field and setter are named after a
   * controller.
   */
  public static void injectNavController(
      WrapperActivity instance, NavigationState navController) {
    instance.navController = navController;
  }

  public static void injectVisibilityManager(
      WrapperActivity instance, MiniPlayerVisibilityManager visibilityManager) {
    instance.visibilityManager = visibilityManager;
  }
}
