/*
 * Fills the dependency fields of an AddToPlaylistActivity. It holds one Provider per dependency,
 * and injectMembers takes a value from each and writes it into the instance. Fields declared by
 * DaggerAppCompatActivity, BaseActivity and WrapperActivity are written through those types' own
 * injectors, and the activity's four fields are written through the static methods at the bottom.
 * The static methods take any instance and value, so other code can reuse the same field writes
 * without building this injector.
 */
package com.qualarel.zumba.view.playlist.add;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import app.image.ImageLoader;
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

public final class AddToPlaylistActivity_MembersInjector implements MembersInjector<AddToPlaylistActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<AddToPlaylistPresenter> presenterProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * No provider is asked for a value here; every get happens in injectMembers. Building the
   * injector therefore creates no dependencies, and a failing provider only fails once an activity
   * is injected.
   */
  public AddToPlaylistActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AddToPlaylistPresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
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
    this.appPreferencesProvider = appPreferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Forwards the thirteen providers unchanged to the constructor. Each call returns a new injector
   * that shares nothing with earlier ones except the providers passed in.
   */
  public static MembersInjector<AddToPlaylistActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AddToPlaylistPresenter> presenterProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new AddToPlaylistActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, presenterProvider, appPreferencesProvider, analyticsProvider, imageLoaderProvider);
  }

  /**
   * Calls get on each provider once per injection, so whether two activities receive the same
   * object depends on how each provider is scoped, not on this class. Fields are written in order:
   * the Android injector first, then four BaseActivity fields, then four WrapperActivity fields,
   * and the activity's own fields last. An exception from any provider stops the sequence partway
   * and leaves the later fields unset.
   */
  @Override
  public void injectMembers(AddToPlaylistActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // The presenter is built on demand by presenterProvider at this point. Its construction needs
    // a MusicItem and a playlists DAO, so any failure in those surfaces here.
    injectPresenter(instance, presenterProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Assigns the field directly, so AddToPlaylistActivity.presenter must stay visible to this
   * package. The same holds for appPreferences, analytics and imageLoader below.
   */
  public static void injectPresenter(AddToPlaylistActivity instance,
      AddToPlaylistPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAppPreferences(AddToPlaylistActivity instance,
      AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  /**
   * Sets only the analytics field and reads no provider, so it can be called with any instance and
   * value independently of the rest of the injection.
   */
  public static void injectAnalytics(AddToPlaylistActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(AddToPlaylistActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
