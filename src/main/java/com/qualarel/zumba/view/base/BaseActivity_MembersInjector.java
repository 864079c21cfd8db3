/*
 * Fills a BaseActivity's Android injector and its four own fields from Dagger providers. The
 * constructor or create stores the providers. injectMembers then calls each provider's get() once,
 * in declaration order, and hands the value to a static setter. The four setters declared here are
 * also called by WrapperActivity_MembersInjector and AnimatedWrapperActivity_MembersInjector, so a
 * change to their signatures affects those injectors too.
 */
package com.qualarel.zumba.view.base;

import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  /**
   * Keeps the five providers without calling them, so constructing this injector resolves no
   * dependency.
   */
  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider) {
    return new BaseActivity_MembersInjector(
        androidInjectorProvider,
        activityCallbacksProvider,
        switchDevicesManagerProvider,
        sessionHolderProvider,
        songsContentObserverProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The DaggerAppCompatActivity field is written before the BaseActivity fields. If one get()
    // throws, the fields after it keep whatever value they already had.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    injectActivityCallbacks(instance, activityCallbacksProvider.get());
    injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectSongsContentObserver(instance, songsContentObserverProvider.get());
  }

  /**
   * Each setter writes its field directly with no null check, so a null argument is stored
   * unchanged, and the field must not be private for the write to compile. The subclass injectors
   * go through these setters rather than assigning the fields themselves.
   */
  public static void injectActivityCallbacks(
      BaseActivity instance, ActivityCallbacks activityCallbacks) {
    instance.activityCallbacks = activityCallbacks;
  }

  public static void injectSwitchDevicesManager(
      BaseActivity instance, FirebaseAudioSessionManager switchDevicesManager) {
    instance.switchDevicesManager = switchDevicesManager;
  }

  public static void injectSessionHolder(
      BaseActivity instance, MediaSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }

  /**
   * The content-watcher setter is the last write in injectMembers, here and in both wrapper
   * activity injectors.
   */
  public static void injectSongsContentObserver(
      BaseActivity instance, MediaStoreUriChangesWatcher songsContentObserver) {
    instance.songsContentObserver = songsContentObserver;
  }
}
