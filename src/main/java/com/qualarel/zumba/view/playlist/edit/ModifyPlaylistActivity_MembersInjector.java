/*
 * Fills every injected field of a ModifyPlaylistActivity, including inherited ones, from ten
 * providers. injectMembers sets the android injector first, then four fields through
 * BaseActivity_MembersInjector, then four through WrapperActivity_MembersInjector. It sets the
 * image capture manager last. Each inherited field is handed to the static setter of the injector
 * named for the class that owns it. Only the image capture manager is written by this class
 * directly, through its own static setter.
 */
package com.qualarel.zumba.view.playlist.edit;

import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import app.main.NavigationState;
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field. The providers are read only inside injectMembers, never
 * at construction, so no dependency is resolved until injection time.
 */
public final class ModifyPlaylistActivity_MembersInjector implements MembersInjector<ModifyPlaylistActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  /**
   * Passed on to BaseActivity_MembersInjector.injectSwitchDevicesManager; the field name and the
   * provided type differ, so search by the setter name when tracing it.
   */
  private final Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  /**
   * Typed NavigationState although named navController; its value is set through
   * WrapperActivity_MembersInjector.injectNavController.
   */
  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<ImageCaptureManager> imageCaptureManagerProvider;

  /**
   * Every provider type here is distinct, so passing the arguments in the wrong order fails to
   * compile instead of silently wiring the wrong dependency.
   */
  public ModifyPlaylistActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<ImageCaptureManager> imageCaptureManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.activityCallbacksProvider = activityCallbacksProvider;
    this.switchDevicesManagerProvider = switchDevicesManagerProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.songsContentObserverProvider = songsContentObserverProvider;
    this.audioSessionProvider = audioSessionProvider;
    this.networkStatusProvider = networkStatusProvider;
    this.navControllerProvider = navControllerProvider;
    this.visibilityManagerProvider = visibilityManagerProvider;
    this.imageCaptureManagerProvider = imageCaptureManagerProvider;
  }

  /**
   * Static entry point used in place of the constructor; it only wraps the providers and resolves
   * nothing.
   */
  public static MembersInjector<ModifyPlaylistActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<ImageCaptureManager> imageCaptureManagerProvider) {
    return new ModifyPlaylistActivity_MembersInjector(
        androidInjectorProvider,
        activityCallbacksProvider,
        switchDevicesManagerProvider,
        sessionHolderProvider,
        songsContentObserverProvider,
        audioSessionProvider,
        networkStatusProvider,
        navControllerProvider,
        visibilityManagerProvider,
        imageCaptureManagerProvider);
  }

  @Override
  public void injectMembers(ModifyPlaylistActivity instance) {
    // Fields set through the superclass injectors come first and the activity's own field comes
    // last. Each get call resolves its dependency at this moment, so a provider that builds new
    // objects builds them here, once per injection.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(instance, songsContentObserverProvider.get());
    // These four values go through the WrapperActivity injector's static setters, after the
    // BaseActivity ones.
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(instance, visibilityManagerProvider.get());
    // The only field this class writes itself is set after all the fields routed through other
    // injectors.
    injectImageCaptureManager(instance, imageCaptureManagerProvider.get());
  }

  public static void injectImageCaptureManager(
      ModifyPlaylistActivity instance, ImageCaptureManager imageCaptureManager) {
    // A plain field write, so imageCaptureManager must stay non-private and visible from this
    // package. Calling this setter alone sets only this field and leaves every inherited one
    // untouched.
    instance.imageCaptureManager = imageCaptureManager;
  }
}
