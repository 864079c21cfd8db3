/*
 * Fills every injectable field of an AudioPlayerActivity from twelve providers of twelve distinct
 * types. injectMembers walks down the class chain: the Android injector for the
 * DaggerAppCompatActivity level, four fields through BaseActivity_MembersInjector, four through
 * WrapperActivity_MembersInjector, and then the activity's own presenter, image loader provider
 * and cast helper. Providers are kept from construction and resolved only when injectMembers runs.
 * Whether two injections share an object therefore depends on how each provider is bound.
 */
package com.qualarel.zumba.player;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.cast.GoogleCast;
import app.image.ImageLoader;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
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

public final class AudioPlayerActivity_MembersInjector implements MembersInjector<AudioPlayerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * Feeds BaseActivity's switchDevicesManager field through injectSwitchDevicesManager, even
   * though its type is FirebaseAudioSessionManager.
   */
  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  /**
   * Holds a MediaStoreUriChangesWatcher, which BaseActivity receives under the name
   * songsContentObserver.
   */
  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Provides a NavigationState, which WrapperActivity stores under the name navController.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<AudioPlayerPresenter> presenterProvider;

  /**
   * Unlike the other eleven, this provider is handed to the activity as is (see
   * injectImageLoaderProvider), so the activity decides when and how often to call get().
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<GoogleCast> googleCastProvider;

  public AudioPlayerActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AudioPlayerPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GoogleCast> googleCastProvider) {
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
    this.imageLoaderProvider = imageLoaderProvider;
    this.googleCastProvider = googleCastProvider;
  }

  /**
   * Takes the same argument order as the constructor. Since all twelve types differ, the compiler
   * rejects a swapped pair.
   */
  public static MembersInjector<AudioPlayerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AudioPlayerPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<GoogleCast> googleCastProvider) {
    return new AudioPlayerActivity_MembersInjector(androidInjectorProvider, activityCallbacksProvider, switchDevicesManagerProvider, sessionHolderProvider, songsContentObserverProvider, audioSessionProvider, networkStatusProvider, navControllerProvider, visibilityManagerProvider, presenterProvider, imageLoaderProvider, googleCastProvider);
  }

  @Override
  public void injectMembers(AudioPlayerActivity instance) {
    // Fields are set from the topmost base class down to AudioPlayerActivity. Each get() runs just
    // before its assignment, so a provider that throws leaves every later field unset.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    // No get() happens here: the activity receives the Provider itself, and no ImageLoader is
    // built during injection.
    injectImageLoaderProvider(instance, imageLoaderProvider);
    injectGoogleCast(instance, googleCastProvider.get());
  }

  /**
   * The static setters write package-visible fields directly, so one field can be set without
   * building the whole injector.
   */
  public static void injectPresenter(AudioPlayerActivity instance, AudioPlayerPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoaderProvider(AudioPlayerActivity instance,
      Provider<ImageLoader> imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  public static void injectGoogleCast(AudioPlayerActivity instance, GoogleCast googleCast) {
    instance.googleCast = googleCast;
  }
}
