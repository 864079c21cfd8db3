/*
 * Fills the dependency fields of a TrimActivity from fifteen providers. A caller builds the
 * injector once through create or the constructor, then calls injectMembers on each activity
 * instance. injectMembers calls get() on every provider and hands each value to a static setter.
 * Some setters belong to the DaggerAppCompatActivity, BaseActivity and WrapperActivity injectors,
 * and six are defined here for TrimActivity's own fields. The static setters can also be called on
 * their own to set a single field without building an injector.
 */
package com.qualarel.zumba.view.playlist.trim;

import qualarel.com.zumbacommons.audio.AudioController;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import app.image.ImageLoader;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.singleton.PlaylistEditAnimationParams;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.utils.ScreenshotUtils;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import app.main.NavigationState;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class TrimActivity_MembersInjector implements MembersInjector<TrimActivity> {
  /**
   * Providers are stored unresolved, and get() is called only inside injectMembers. Each injection
   * therefore receives whatever the provider yields at that moment, which may be a fresh object or
   * a shared one depending on how that provider is scoped.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  /**
   * Supplies the TrimActivityPresenter, which TrimActivityPresenter_Factory builds from a
   * PlaylistItem, a playlist id, DAOs and a UI scheduler.
   */
  private final Provider<TrimActivityPresenter> presenterProvider;

  private final Provider<ScreenshotUtils> screenshotUtilsProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<PlaylistEditAnimationParams> animationParamsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  /**
   * Only stores the fifteen providers and resolves none of them, so building the injector has no
   * side effects on the dependency graph.
   */
  public TrimActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<TrimActivityPresenter> presenterProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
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
    this.screenshotUtilsProvider = screenshotUtilsProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.animationParamsProvider = animationParamsProvider;
    this.analyticsProvider = analyticsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static entry point that forwards its arguments to the constructor in the same order.
   */
  public static MembersInjector<TrimActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<TrimActivityPresenter> presenterProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<Analytics> analyticsProvider, Provider<ImageLoader> imageLoaderProvider) {
    return new TrimActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, presenterProvider, screenshotUtilsProvider, audioControllerProvider, animationParamsProvider, analyticsProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(TrimActivity instance) {
    // The Android injector is set first, then the four BaseActivity fields, then the four
    // WrapperActivity fields, then TrimActivity's own six. Each get() runs just before its field
    // is set, so a provider that throws leaves every later field in this sequence unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // From here on, the static helpers below write TrimActivity's own fields, starting with the
    // presenter that drives trimming.
    injectPresenter(instance, presenterProvider.get());
    injectScreenshotUtils(instance, screenshotUtilsProvider.get());
    injectAudioController(instance, audioControllerProvider.get());
    injectAnimationParams(instance, animationParamsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Each helper assigns the field directly, so the target fields must be visible from this
   * package. None of them checks for null, so a null argument is stored as is.
   */
  public static void injectPresenter(TrimActivity instance, TrimActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectScreenshotUtils(TrimActivity instance, ScreenshotUtils screenshotUtils) {
    instance.screenshotUtils = screenshotUtils;
  }

  public static void injectAudioController(TrimActivity instance,
      AudioController audioController) {
    instance.audioController = audioController;
  }

  public static void injectAnimationParams(TrimActivity instance,
      PlaylistEditAnimationParams animationParams) {
    instance.animationParams = animationParams;
  }

  public static void injectAnalytics(TrimActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectImageLoader(TrimActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
