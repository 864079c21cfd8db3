/*
 * Fills the injectable fields of a NavigationActivity from eighteen providers, all held since
 * construction. injectMembers works down the class hierarchy. It sets the DaggerAppCompatActivity
 * android injector first, then four BaseActivity fields and four WrapperActivity fields, and last
 * the ten fields declared on NavigationActivity itself, each through a static setter below.
 * Providers are asked for values only inside injectMembers, so building the injector creates no
 * dependency objects. One provider feeds two fields, and the shortcuts DAO is handed over as a
 * Lazy rather than a built instance.
 */
package com.qualarel.zumba.view.navigation;

import app.main.NavigationState;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.deeplink.DeepLinkMediaManager;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shortcuts.ShortcutsDao;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.urgent.UrgentDialogPresenter;
import com.qualarel.zumba.utils.ClearHelper;
import com.qualarel.zumba.utils.LogoutHelper;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  /**
   * Single source for two fields: WrapperActivity's networkStatus and NavigationActivity's
   * networkStatusManager. get() is called once for each, so whether both receive one object
   * depends on the binding's scope.
   */
  private final Provider<NetworkStatusManager> networkStatusAndNetworkStatusManagerProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<DeepLinkMediaManager> deepLinkManagerProvider;

  /**
   * Kept as a plain Provider; injectMembers wraps it so the activity receives a Lazy, not a built
   * DAO.
   */
  private final Provider<ShortcutsDao> shortcutsDaoProvider;

  private final Provider<LogoutHelper> logoutHelperProvider;

  private final Provider<ClearHelper> clearHelperProvider;

  private final Provider<NavigationActivityPresenter> presenterProvider;

  private final Provider<UrgentDialogPresenter> urgentManagerProvider;

  private final Provider<PlayServicesHelper> playServicesHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers; none of them is called here, so constructing the injector builds
   * nothing.
   */
  public NavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusAndNetworkStatusManagerProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DeepLinkMediaManager> deepLinkManagerProvider,
      Provider<ShortcutsDao> shortcutsDaoProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<ClearHelper> clearHelperProvider,
      Provider<NavigationActivityPresenter> presenterProvider,
      Provider<UrgentDialogPresenter> urgentManagerProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.networkStatusAndNetworkStatusManagerProvider = networkStatusAndNetworkStatusManagerProvider;
    this.navControllerProvider = navControllerProvider;
    this.visibilityManagerProvider = visibilityManagerProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.shortcutsDaoProvider = shortcutsDaoProvider;
    this.logoutHelperProvider = logoutHelperProvider;
    this.clearHelperProvider = clearHelperProvider;
    this.presenterProvider = presenterProvider;
    this.urgentManagerProvider = urgentManagerProvider;
    this.playServicesHelperProvider = playServicesHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Passes all eighteen providers straight through, in exactly the constructor's order.
   */
  public static MembersInjector<NavigationActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusAndNetworkStatusManagerProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<DeepLinkMediaManager> deepLinkManagerProvider,
      Provider<ShortcutsDao> shortcutsDaoProvider,
      Provider<LogoutHelper> logoutHelperProvider,
      Provider<ClearHelper> clearHelperProvider,
      Provider<NavigationActivityPresenter> presenterProvider,
      Provider<UrgentDialogPresenter> urgentManagerProvider,
      Provider<PlayServicesHelper> playServicesHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new NavigationActivity_MembersInjector(
        androidInjectorProvider,
        activityCallbacksProvider,
        switchDevicesManagerProvider,
        sessionHolderProvider,
        songsContentObserverProvider,
        audioSessionProvider,
        networkStatusAndNetworkStatusManagerProvider,
        navControllerProvider,
        visibilityManagerProvider,
        userPreferencesProvider,
        deepLinkManagerProvider,
        shortcutsDaoProvider,
        logoutHelperProvider,
        clearHelperProvider,
        presenterProvider,
        urgentManagerProvider,
        playServicesHelperProvider,
        analyticsProvider);
  }

  /**
   * Calls get() on the providers each time it runs, so injecting a second activity instance pulls
   * fresh values from any unscoped binding.
   */
  @Override
  public void injectMembers(NavigationActivity instance) {
    // Superclass fields come first, so every inherited field is set before any field declared on
    // NavigationActivity is written.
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
    WrapperActivity_MembersInjector.injectAudioSession(
        instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(
        instance, networkStatusAndNetworkStatusManagerProvider.get());
    WrapperActivity_MembersInjector.injectNavController(
        instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(
        instance, visibilityManagerProvider.get());
    // From here on, only fields declared on NavigationActivity are written, each through the
    // static setters below.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectDeepLinkManager(instance, deepLinkManagerProvider.get());
    // DoubleCheck.lazy builds the DAO only when the activity first calls get() on the Lazy, then
    // returns that same object on later calls. An activity that never touches shortcuts never
    // creates one.
    injectShortcutsDao(instance, DoubleCheck.lazy(shortcutsDaoProvider));
    injectLogoutHelper(instance, logoutHelperProvider.get());
    injectClearHelper(instance, clearHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectUrgentManager(instance, urgentManagerProvider.get());
    // This is the same provider already read for WrapperActivity's networkStatus; this get() is a
    // separate request, not a reuse of that value.
    injectNetworkStatusManager(instance, networkStatusAndNetworkStatusManagerProvider.get());
    injectPlayServicesHelper(instance, playServicesHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Each static setter assigns one field directly, so the field must be visible from this package.
   * Being static, they can be called without an injector instance.
   */
  public static void injectUserPreferences(NavigationActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectDeepLinkManager(NavigationActivity instance,
      DeepLinkMediaManager deepLinkManager) {
    instance.deepLinkManager = deepLinkManager;
  }

  /**
   * Stores the Lazy wrapper itself, not its value; the DAO is built on the activity's first get().
   */
  public static void injectShortcutsDao(NavigationActivity instance,
      Lazy<ShortcutsDao> shortcutsDao) {
    instance.shortcutsDao = shortcutsDao;
  }

  public static void injectLogoutHelper(NavigationActivity instance, LogoutHelper logoutHelper) {
    instance.logoutHelper = logoutHelper;
  }

  public static void injectClearHelper(NavigationActivity instance, ClearHelper clearHelper) {
    instance.clearHelper = clearHelper;
  }

  public static void injectPresenter(NavigationActivity instance,
      NavigationActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectUrgentManager(NavigationActivity instance,
      UrgentDialogPresenter urgentManager) {
    instance.urgentManager = urgentManager;
  }

  public static void injectNetworkStatusManager(NavigationActivity instance,
      NetworkStatusManager networkStatusManager) {
    instance.networkStatusManager = networkStatusManager;
  }

  public static void injectPlayServicesHelper(NavigationActivity instance,
      PlayServicesHelper playServicesHelper) {
    instance.playServicesHelper = playServicesHelper;
  }

  public static void injectAnalytics(NavigationActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
