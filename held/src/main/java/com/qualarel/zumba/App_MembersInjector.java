/*
 * Sets the dependencies of an already-built App object by writing its fields directly. A component
 * builds one injector through create with seven providers, then calls injectMembers, which pulls a
 * value from each provider in a fixed order and hands it to a static setter. Two dependencies are
 * resolved at once, four are handed over as Lazy wrappers that defer building, and the Android
 * injector field is set through the dagger-android base class helper.
 */
package com.qualarel.zumba;

import qualarel.com.zumbacommons.download.MusicDownloadManager;

import com.qualarel.zumba.dao.ForegroundNotifier;
import com.qualarel.zumba.dao.NotificationsTokenDao;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.view.playlist.PlaylistDownloaderMonitor;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and never calls any of them outside injectMembers, so
 * building this injector creates none of the dependencies.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<PlaylistDownloaderMonitor> monitorProvider;

  private final Provider<NotificationsTokenDao> notificationsTokenDaoProvider;

  private final Provider<MusicDownloadManager> musicDownloadManagerProvider;

  private final Provider<ForegroundNotifier> foregroundNotifierProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<PlaylistDownloaderMonitor> monitorProvider,
      Provider<NotificationsTokenDao> notificationsTokenDaoProvider,
      Provider<MusicDownloadManager> musicDownloadManagerProvider,
      Provider<ForegroundNotifier> foregroundNotifierProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.monitorProvider = monitorProvider;
    this.notificationsTokenDaoProvider = notificationsTokenDaoProvider;
    this.musicDownloadManagerProvider = musicDownloadManagerProvider;
    this.foregroundNotifierProvider = foregroundNotifierProvider;
  }

  /**
   * Same as calling the constructor with the same seven providers in the same order; the order
   * matters because every parameter is a Provider and swapping two of the same kind would still
   * compile.
   */
  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<PlaylistDownloaderMonitor> monitorProvider,
      Provider<NotificationsTokenDao> notificationsTokenDaoProvider,
      Provider<MusicDownloadManager> musicDownloadManagerProvider,
      Provider<ForegroundNotifier> foregroundNotifierProvider) {
    return new App_MembersInjector(
        androidInjectorProvider,
        appPreferencesProvider,
        switchDevicesManagerProvider,
        monitorProvider,
        notificationsTokenDaoProvider,
        musicDownloadManagerProvider,
        foregroundNotifierProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The Android injector goes first, through the base-class helper, because that field belongs
    // to the DaggerApplication superclass rather than to App itself.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppPreferences(instance, appPreferencesProvider.get());
    // DoubleCheck.lazy wraps the provider so it is not called until the first Lazy.get(), after
    // which the result is cached in that wrapper; each injectMembers call makes fresh wrappers, so
    // injecting twice yields separate caches.
    injectSwitchDevicesManager(instance, DoubleCheck.lazy(switchDevicesManagerProvider));
    injectMonitor(instance, DoubleCheck.lazy(monitorProvider));
    injectNotificationsTokenDao(instance, DoubleCheck.lazy(notificationsTokenDaoProvider));
    injectMusicDownloadManager(instance, DoubleCheck.lazy(musicDownloadManagerProvider));
    // Unlike the four Lazy fields above, this provider is called right away, so building the
    // notifier happens during injection.
    injectForegroundNotifier(instance, foregroundNotifierProvider.get());
  }

  /**
   * The static setters write the fields directly, which needs those fields to be visible from this
   * package; a component can call them one by one without building an injector.
   */
  public static void injectAppPreferences(App instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectSwitchDevicesManager(
      App instance, Lazy<FirebaseAudioSessionManager> switchDevicesManager) {
    instance.switchDevicesManager = switchDevicesManager;
  }

  public static void injectMonitor(App instance, Lazy<PlaylistDownloaderMonitor> monitor) {
    instance.monitor = monitor;
  }

  public static void injectNotificationsTokenDao(
      App instance, Lazy<NotificationsTokenDao> notificationsTokenDao) {
    instance.notificationsTokenDao = notificationsTokenDao;
  }

  public static void injectMusicDownloadManager(
      App instance, Lazy<MusicDownloadManager> musicDownloadManager) {
    instance.musicDownloadManager = musicDownloadManager;
  }

  public static void injectForegroundNotifier(App instance, ForegroundNotifier foregroundNotifier) {
    instance.foregroundNotifier = foregroundNotifier;
  }
}
