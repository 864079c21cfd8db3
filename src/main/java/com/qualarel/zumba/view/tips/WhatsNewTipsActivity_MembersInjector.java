/*
 * Fills the injectable fields of a WhatsNewTipsActivity from twelve providers, one for each
 * dependency. The constructor or the static create method only stores the providers. When
 * injectMembers runs, it reads one value from each provider and passes it to a per-class setter
 * helper. It works from the DaggerAppCompatActivity layer through BaseActivity, WrapperActivity
 * and BaseTipsPagerActivity, and ends with the activity's own pagerAdapter field. Whether two
 * injections share an instance depends on how each Provider is bound, not on this class.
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

public final class WhatsNewTipsActivity_MembersInjector implements MembersInjector<WhatsNewTipsActivity> {
  /**
   * Supplies the DispatchingAndroidInjector for the DaggerAppCompatActivity layer; like every
   * provider field here, it is read inside injectMembers and not when the injector is built.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * The type is FirebaseAudioSessionManager, but the field is named after the BaseActivity setter
   * it feeds, injectSwitchDevicesManager.
   */
  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Holds a NavigationState, while the field and the WrapperActivity setter use the name
   * navController.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  /**
   * This is the only provider whose target field is declared on WhatsNewTipsActivity itself; the
   * other eleven feed inherited fields.
   */
  private final Provider<WhatsNewTipsPagerAdapter> pagerAdapterProvider;

  public WhatsNewTipsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<WhatsNewTipsPagerAdapter> pagerAdapterProvider) {
    // Only references are stored and get is not called, so nothing is resolved until an activity
    // is actually injected.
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
   * Takes the same parameters in the same order as the constructor; each provider has a distinct
   * type argument, so swapped arguments fail to compile.
   */
  public static MembersInjector<WhatsNewTipsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<Analytics> analyticsProvider, Provider<AppPreferences> appPreferencesProvider,
      Provider<WhatsNewTipsPagerAdapter> pagerAdapterProvider) {
    return new WhatsNewTipsActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, analyticsProvider, appPreferencesProvider, pagerAdapterProvider);
  }

  @Override
  public void injectMembers(WhatsNewTipsActivity instance) {
    // Fields are set from the outermost superclass inward, and each get is called right before its
    // setter. If a provider throws, the fields before it are already set and the ones after it
    // stay unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // Analytics and preferences go to fields of the BaseTipsPagerActivity layer, through that
    // class's own static helpers.
    BaseTipsPagerActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseTipsPagerActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
    injectPagerAdapter(instance, pagerAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so pagerAdapter cannot be private on WhatsNewTipsActivity; a null
   * argument is stored as given.
   */
  public static void injectPagerAdapter(WhatsNewTipsActivity instance,
      WhatsNewTipsPagerAdapter pagerAdapter) {
    instance.pagerAdapter = pagerAdapter;
  }
}
