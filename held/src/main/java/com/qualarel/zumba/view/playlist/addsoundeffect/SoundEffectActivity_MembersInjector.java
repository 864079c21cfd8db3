/*
 * Fills the injectable fields of a SoundEffectActivity from fifteen javax.inject providers. The
 * constructor and create only store the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get() on each provider once per call. It hands the framework's Android
 * injector to the DaggerAppCompatActivity helper, then four values to the
 * BaseActivity_MembersInjector helpers and four to the WrapperActivity_MembersInjector helpers.
 * Last, it writes the six fields that SoundEffectActivity declares itself through the static
 * inject methods at the bottom, which other code can also call to set one field without building
 * the whole injector.
 */
package com.qualarel.zumba.view.playlist.addsoundeffect;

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

public final class SoundEffectActivity_MembersInjector implements MembersInjector<SoundEffectActivity> {
  /**
   * Providers are kept rather than values, so each injectMembers call asks every provider again at
   * that moment instead of reusing what was available when this object was built.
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
   * The activity's presenter comes through this provider, so how many presenters exist depends on
   * how the provider is bound, not on anything in this class.
   */
  private final Provider<SoundEffectActivityPresenter> presenterProvider;

  private final Provider<ScreenshotUtils> screenshotUtilsProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<PlaylistEditAnimationParams> animationParamsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * All fifteen parameters have distinct Provider types, so passing them in the wrong order fails
   * to compile rather than wiring an object to the wrong field.
   */
  public SoundEffectActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider, Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<SoundEffectActivityPresenter> presenterProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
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
    this.imageLoaderProvider = imageLoaderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor; it adds no checks, so
   * null providers are stored as given and only fail when injectMembers calls get() on them.
   */
  public static MembersInjector<SoundEffectActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider, Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<SoundEffectActivityPresenter> presenterProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider,
      Provider<AudioController> audioControllerProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Analytics> analyticsProvider) {
    return new SoundEffectActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, presenterProvider, screenshotUtilsProvider, audioControllerProvider, animationParamsProvider, imageLoaderProvider, analyticsProvider);
  }

  /**
   * Must run before the activity reads any of these fields, since each one stays unset until this
   * method writes it.
   */
  @Override
  public void injectMembers(SoundEffectActivity instance) {
    // Fields are set from the most general helpers down to SoundEffectActivity's own; if any get()
    // throws, the exception stops the sequence and the fields after it stay unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // These four values go through the BaseActivity_MembersInjector helpers rather than being
    // written here, so this class never touches those fields directly.
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    // Likewise these four go through the WrapperActivity_MembersInjector helpers.
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // From here on, each value lands in a field of SoundEffectActivity through the static methods
    // of this class.
    injectPresenter(instance, presenterProvider.get());
    injectScreenshotUtils(instance, screenshotUtilsProvider.get());
    injectAudioController(instance, audioControllerProvider.get());
    injectAnimationParams(instance, animationParamsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the presenter field must be visible from this
   * package; a null argument is stored as null.
   */
  public static void injectPresenter(SoundEffectActivity instance,
      SoundEffectActivityPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write as injectPresenter, for the screenshotUtils field.
   */
  public static void injectScreenshotUtils(SoundEffectActivity instance,
      ScreenshotUtils screenshotUtils) {
    instance.screenshotUtils = screenshotUtils;
  }

  /**
   * Same direct write, for the audioController field.
   */
  public static void injectAudioController(SoundEffectActivity instance,
      AudioController audioController) {
    instance.audioController = audioController;
  }

  /**
   * Same direct write, for the animationParams field.
   */
  public static void injectAnimationParams(SoundEffectActivity instance,
      PlaylistEditAnimationParams animationParams) {
    instance.animationParams = animationParams;
  }

  /**
   * Same direct write, for the imageLoader field.
   */
  public static void injectImageLoader(SoundEffectActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Same direct write, for the analytics field, the last one injectMembers sets.
   */
  public static void injectAnalytics(SoundEffectActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
