/*
 * Fills the dependency fields of a CreatePlaylistActivity across its class hierarchy.
 * injectMembers resolves each stored Provider once and writes the results in layers. It sets the
 * field owned by DaggerAppCompatActivity first, then four fields through
 * BaseActivity_MembersInjector and four through WrapperActivity_MembersInjector. Last come the two
 * fields declared on the activity itself, set through this class's static setters. Because the
 * parent injectors' setters are reused, this class only sets the two fields the activity declares.
 */
package com.qualarel.zumba.view.playlist.create;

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
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager;
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class CreatePlaylistActivity_MembersInjector
    implements MembersInjector<CreatePlaylistActivity> {
  /**
   * Feeds the AndroidInjector field that DaggerAppCompatActivity uses to inject fragments and
   * other objects hosted by this activity.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ActivityCallbacks> activityCallbacksProvider;

  private final Provider<FirebaseAudioSessionManager>
      switchDevicesManagerProvider;

  private final Provider<MediaSessionHolder> sessionHolderProvider;

  private final Provider<MediaStoreUriChangesWatcher>
      songsContentObserverProvider;

  private final Provider<AudioSession> audioSessionProvider;

  private final Provider<NetworkStatusManager> networkStatusProvider;

  private final Provider<NavigationState> navControllerProvider;

  private final Provider<MiniPlayerVisibilityManager> visibilityManagerProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<ImageCaptureManager> imageCaptureManagerProvider;

  /**
   * Only stores the providers; none is called until injectMembers, so constructing the injector
   * creates no dependency.
   */
  public CreatePlaylistActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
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
    this.appPreferencesProvider = appPreferencesProvider;
    this.imageCaptureManagerProvider = imageCaptureManagerProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order and returning the injector
   * through the MembersInjector interface.
   */
  public static MembersInjector<CreatePlaylistActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ActivityCallbacks> activityCallbacksProvider,
      Provider<FirebaseAudioSessionManager> switchDevicesManagerProvider,
      Provider<MediaSessionHolder> sessionHolderProvider,
      Provider<MediaStoreUriChangesWatcher> songsContentObserverProvider,
      Provider<AudioSession> audioSessionProvider,
      Provider<NetworkStatusManager> networkStatusProvider,
      Provider<NavigationState> navControllerProvider,
      Provider<MiniPlayerVisibilityManager> visibilityManagerProvider,
      Provider<AppPreferences> appPreferencesProvider,
      Provider<ImageCaptureManager> imageCaptureManagerProvider) {
    return new CreatePlaylistActivity_MembersInjector(
        androidInjectorProvider,
        activityCallbacksProvider,
        switchDevicesManagerProvider,
        sessionHolderProvider,
        songsContentObserverProvider,
        audioSessionProvider,
        networkStatusProvider,
        navControllerProvider,
        visibilityManagerProvider,
        appPreferencesProvider,
        imageCaptureManagerProvider);
  }

  /**
   * Calls get on every provider exactly once per injected activity, in the order shown; a provider
   * that throws leaves the remaining fields, including the activity's own, unset.
   */
  @Override
  public void injectMembers(CreatePlaylistActivity instance) {
    // Starts with the topmost framework class in the hierarchy and works down to the activity's
    // own fields.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
        instance, androidInjectorProvider.get());
    // These four fields are declared in BaseActivity, so their setters live in its injector; the
    // calls compile because the activity is a BaseActivity subtype.
    BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
    BaseActivity_MembersInjector.injectSwitchDevicesManager(
        instance, switchDevicesManagerProvider.get());
    BaseActivity_MembersInjector.injectSessionHolder(instance, sessionHolderProvider.get());
    BaseActivity_MembersInjector.injectSongsContentObserver(
        instance, songsContentObserverProvider.get());
    // These four fields belong to WrapperActivity and are written through its injector's setters,
    // after the BaseActivity ones.
    WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
    WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusProvider.get());
    WrapperActivity_MembersInjector.injectNavController(instance, navControllerProvider.get());
    WrapperActivity_MembersInjector.injectVisibilityManager(
        instance, visibilityManagerProvider.get());
    // Only these two fields are declared by CreatePlaylistActivity itself, so only they get
    // setters in this class.
    injectAppPreferences(instance, appPreferencesProvider.get());
    injectImageCaptureManager(instance, imageCaptureManagerProvider.get());
  }

  /**
   * Assigns the field directly without a null check; the field must be visible from this package
   * for the assignment to compile.
   */
  public static void injectAppPreferences(
      CreatePlaylistActivity instance, AppPreferences appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectImageCaptureManager(
      CreatePlaylistActivity instance,
      ImageCaptureManager imageCaptureManager) {
    instance.imageCaptureManager = imageCaptureManager;
  }
}
