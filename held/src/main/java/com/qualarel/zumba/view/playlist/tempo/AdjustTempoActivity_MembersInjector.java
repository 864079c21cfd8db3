/*
 * Fills every injectable field of an AdjustTempoActivity from fifteen providers that are stored
 * when the injector is built. injectMembers calls each provider once, in a fixed order. The
 * Android injector comes first. Then come the four values handed to BaseActivity_MembersInjector
 * and the four handed to WrapperActivity_MembersInjector. Last are the six fields the activity
 * declares itself, which the static inject methods at the bottom set. Values are taken from the
 * providers only at injection time, so later changes in a provider do not reach fields that were
 * already set.
 */
package com.qualarel.zumba.view.playlist.tempo;

import qualarel.com.zumbacommons.audio.AudioController;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.audio.model.PlaylistItem;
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

public final class AdjustTempoActivity_MembersInjector implements MembersInjector<AdjustTempoActivity> {
  /**
   * Supplies the DispatchingAndroidInjector that injectMembers hands to
   * DaggerAppCompatActivity_MembersInjector before any other field is set.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * Typed for FirebaseAudioSessionManager; its value is passed to
   * BaseActivity_MembersInjector.injectSwitchDevicesManager.
   */
  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  /**
   * Typed for MediaStoreUriChangesWatcher; its value is passed to injectSongsContentObserver.
   */
  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Typed for NavigationState; its value is passed to
   * WrapperActivity_MembersInjector.injectNavController.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  /**
   * Source of the activity's presenter; it is read once per injectMembers call, so each injection
   * stores whatever instance this provider yields at that moment.
   */
  private final Provider<AdjustTempoPresenter> presenterProvider;

  private final Provider<PlaylistItem> playlistItemProvider;

  private final Provider<AudioController> audioControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<PlaylistEditAnimationParams> animationParamsProvider;

  private final Provider<ScreenshotUtils> screenshotUtilsProvider;

  /**
   * Only stores the providers and calls get on none of them, so building the injector creates none
   * of the injected objects; that waits until injectMembers runs.
   */
  public AdjustTempoActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AdjustTempoPresenter> presenterProvider,
      Provider<PlaylistItem> playlistItemProvider,
      Provider<AudioController> audioControllerProvider, Provider<Analytics> analyticsProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider) {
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
    this.playlistItemProvider = playlistItemProvider;
    this.audioControllerProvider = audioControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.animationParamsProvider = animationParamsProvider;
    this.screenshotUtilsProvider = screenshotUtilsProvider;
  }

  /**
   * Static route to the constructor, taking the same fifteen providers in the same order and
   * returning the injector typed as MembersInjector<AdjustTempoActivity>.
   */
  public static MembersInjector<AdjustTempoActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AdjustTempoPresenter> presenterProvider,
      Provider<PlaylistItem> playlistItemProvider,
      Provider<AudioController> audioControllerProvider, Provider<Analytics> analyticsProvider,
      Provider<PlaylistEditAnimationParams> animationParamsProvider,
      Provider<ScreenshotUtils> screenshotUtilsProvider) {
    return new AdjustTempoActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, presenterProvider, playlistItemProvider, audioControllerProvider, analyticsProvider, animationParamsProvider, screenshotUtilsProvider);
  }

  /**
   * Calls get on each provider exactly once per invocation; injecting the same activity twice asks
   * every provider again and overwrites the earlier field values.
   */
  @Override
  public void injectMembers(AdjustTempoActivity instance) {
    // Fields owned by the support activity base are set first, then those written through
    // BaseActivity's and WrapperActivity's injectors, then this activity's own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // From here on the fields belong to AdjustTempoActivity itself and are set through this
    // class's static methods, not another class's injector.
    injectPresenter(instance, presenterProvider.get());
    injectPlaylistItem(instance, playlistItemProvider.get());
    injectAudioController(instance, audioControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAnimationParams(instance, animationParamsProvider.get());
    injectScreenshotUtils(instance, screenshotUtilsProvider.get());
  }

  /**
   * Writes straight to the field, so AdjustTempoActivity.presenter must not be private; being
   * public and static, it lets a caller set this one field without building an injector.
   */
  public static void injectPresenter(AdjustTempoActivity instance, AdjustTempoPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Assigns the argument as given, with no null check of its own.
   */
  public static void injectPlaylistItem(AdjustTempoActivity instance, PlaylistItem playlistItem) {
    instance.playlistItem = playlistItem;
  }

  /**
   * Same direct field write as the other setters; the AudioController type comes from the
   * zumbacommons audio package.
   */
  public static void injectAudioController(AdjustTempoActivity instance,
      AudioController audioController) {
    instance.audioController = audioController;
  }

  public static void injectAnalytics(AdjustTempoActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the PlaylistEditAnimationParams instance that animationParamsProvider returned during
   * injectMembers.
   */
  public static void injectAnimationParams(AdjustTempoActivity instance,
      PlaylistEditAnimationParams animationParams) {
    instance.animationParams = animationParams;
  }

  /**
   * Last field set in injectMembers, after all the base-class fields and the other own fields.
   */
  public static void injectScreenshotUtils(AdjustTempoActivity instance,
      ScreenshotUtils screenshotUtils) {
    instance.screenshotUtils = screenshotUtils;
  }
}
