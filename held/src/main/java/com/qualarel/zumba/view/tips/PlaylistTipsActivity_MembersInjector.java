/*
 * Fills the injectable fields of a PlaylistTipsActivity from twelve providers. The constructor, or
 * the static create method that wraps it, only stores the providers. No dependency is obtained
 * until injectMembers runs. That method calls get() on each provider and passes the value to a
 * static field setter, in this order: the DaggerAppCompatActivity setter, the BaseActivity
 * setters, the WrapperActivity setters, the BaseTipsPagerActivity setters, and finally this
 * class's own pager-adapter setter. Only the last field belongs to PlaylistTipsActivity itself;
 * the other eleven are written through the setters of the other injectors.
 */
package com.qualarel.zumba.view.tips;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.preferences.AppPreferences;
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

public final class PlaylistTipsActivity_MembersInjector implements MembersInjector<PlaylistTipsActivity> {
  /**
   * Every field holds a Provider rather than an instance, so each injectMembers call asks for its
   * values at that moment. Whether repeated calls get the same object depends on how the component
   * binds each type.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Supplies a NavigationState even though the name says controller; the name matches the
   * injectNavController setter that receives it.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * This is the one dependency not shared with BaseTipsPagerActivity_MembersInjector; it feeds the
   * activity's own pagerAdapter field.
   */
  private final Provider<PlaylistTipsPagerAdapter> pagerAdapterProvider;

  /**
   * Parameter order must match the order create uses, because each argument goes straight into the
   * field of the same name.
   */
  public PlaylistTipsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PlaylistTipsPagerAdapter> pagerAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.navControllerProvider = navControllerProvider;
    this.visibilityManagerProvider = visibilityManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.pagerAdapterProvider = pagerAdapterProvider;
  }

  /**
   * Static entry point that forwards the twelve providers unchanged to the constructor and returns
   * the injector typed as MembersInjector<PlaylistTipsActivity>.
   */
  public static MembersInjector<PlaylistTipsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<PlaylistTipsPagerAdapter> pagerAdapterProvider) {
    return new PlaylistTipsActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, analyticsProvider, appPreferencesProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(PlaylistTipsActivity instance) {
    // The get() calls and setter calls run one after another. If a provider throws partway
    // through, the fields set before it stay set and the later ones stay unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // Uses BaseTipsPagerActivity_MembersInjector's static setters, the same ones that class's
    // injectMembers calls, so both injectors write the same analytics and appPreferences fields.
    BaseTipsPagerActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseTipsPagerActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    // Runs last, after every inherited field is filled. The pager adapter is the only dependency
    // set through a method of this class.
    injectPagerAdapter(instance, pagerAdapterProvider.get());
  }

  /**
   * Assigns the pagerAdapter field directly, with no null check, so a null argument is stored as
   * is. Because it is public and static, it can be called without an injector instance, as
   * injectMembers does.
   */
  public static void injectPagerAdapter(PlaylistTipsActivity instance,
      PlaylistTipsPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }
}
