/*
 * Builds Android services and one activity by pulling shared objects out of a single outer
 * component and handing them to each target's members injector. The outer component holds one
 * provider field for each shared object: audio and video sessions, DAOs, user preferences, the
 * context and a scheduler. Each nested factory checks that its service is non-null and then
 * creates a subcomponent. That subcomponent's inject method reads the outer providers through
 * DaggerAppComponent.this and sets the fields of the service. All provider fields must be assigned
 * before any inject call runs, because every inject method calls get() on them.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService_MembersInjector;
import com.qualarel.zumba.audio.AndroidAudioSession;
import com.qualarel.zumba.audio.AudioNotificationManager;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.AudioService_MembersInjector;
import com.qualarel.zumba.audio.AudioSession;
import com.qualarel.zumba.dagger.modules.ActivityModule_PdfViewerActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dao.DeviceNameDao;
import com.qualarel.zumba.dao.FenmeLioApiDao;
import com.qualarel.zumba.dao.NotificationsTokenDao;
import com.qualarel.zumba.database.dao.FenmeLioDbRxDao;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService_MembersInjector;
import com.qualarel.zumba.preferences.UserPreferences;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.services.LogoutService_MembersInjector;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService_MembersInjector;
import com.qualarel.zumba.view.video.player.VideoSession;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Every nested class is an inner class, not a static one, so each subcomponent reaches the outer
 * providers through DaggerAppComponent.this rather than holding its own copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Shared providers, read only when an inject method runs. Whether two services receive the same
   * instance depends on how each provider is built. These fields are not final, so they stay null
   * until assigned.
   */
  private Provider<AndroidAudioSession> androidAudioSessionProvider;
  private Provider<AudioSession> audioSessionProvider;
  private Provider<DeviceNameDao> deviceNameDaoProvider;
  private Provider<FenmeLioApiDao> fenmeLioApiDaoProvider;
  private Provider<FenmeLioDbRxDao> fenmeLioDbRxDaoProvider;
  private Provider<NotificationsTokenDao> notificationsTokenDaoProvider;
  private Provider<Context> provideContextProvider;
  private Provider<Scheduler> provideNetworkSchedulerProvider;
  private Provider<UserPreferences> userPreferencesProvider;
  private Provider<VideoSession> videoSessionProvider;

  /**
   * Makes one LogoutService subcomponent per call. A null service fails at
   * Preconditions.checkNotNull with a NullPointerException, before any subcomponent exists.
   */
  private final class LogoutServiceSubcomponentFactory
      implements ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory {
    @Override
    public ServiceModule_LogoutService.LogoutServiceSubcomponent create(LogoutService service) {
      Preconditions.checkNotNull(service);
      return new LogoutServiceSubcomponentImpl(service);
    }
  }

  private final class LogoutServiceSubcomponentImpl
      implements ServiceModule_LogoutService.LogoutServiceSubcomponent {
    /**
     * The service argument is dropped and nothing is stored, so this subcomponent is stateless.
     * The same service passed to inject is the one that gets its fields set.
     */
    private LogoutServiceSubcomponentImpl(LogoutService service) {}

    @Override
    public void inject(LogoutService service) {
      // Returns nothing. The helper's return value is thrown away here, which the
      // CanIgnoreReturnValue marker on the helper allows.
      injectLogoutService(service);
    }

    @CanIgnoreReturnValue
    private LogoutService injectLogoutService(LogoutService instance) {
      // The token DAO is fetched from the outer provider at the moment of injection, not when the
      // subcomponent is created.
      LogoutService_MembersInjector.injectTokenDao(
          instance, DaggerAppComponent.this.notificationsTokenDaoProvider.get());
      return instance;
    }
  }

  /**
   * Like the other factories, this rejects a null job service before building a subcomponent that
   * keeps no state.
   */
  private final class FenmeLioJobServiceSubcomponentFactory
      implements ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory {
    @Override
    public ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent create(
        FenmeLioJobService service) {
      Preconditions.checkNotNull(service);
      return new FenmeLioJobServiceSubcomponentImpl(service);
    }
  }

  private final class FenmeLioJobServiceSubcomponentImpl
      implements ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent {
    private FenmeLioJobServiceSubcomponentImpl(FenmeLioJobService service) {}

    @Override
    public void inject(FenmeLioJobService service) {
      injectFenmeLioJobService(service);
    }

    @CanIgnoreReturnValue
    private FenmeLioJobService injectFenmeLioJobService(FenmeLioJobService instance) {
      // Each field is set by its own injector call. Adding a field to FenmeLioJobService means
      // adding its call here.
      FenmeLioJobService_MembersInjector.injectFenmeLioDbDao(
          instance, DaggerAppComponent.this.fenmeLioDbRxDaoProvider.get());
      // Each provider's get() runs in the order written, DB DAO first, then API DAO, then
      // preferences. The order only matters if a provider has side effects.
      FenmeLioJobService_MembersInjector.injectFenmeLioApiDao(
          instance, DaggerAppComponent.this.fenmeLioApiDaoProvider.get());
      FenmeLioJobService_MembersInjector.injectUserPreferences(
          instance, DaggerAppComponent.this.userPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Same null check and stateless subcomponent as the other service factories.
   */
  private final class FirebaseInstanceIDServiceSubcomponentFactory
      implements ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory {
    @Override
    public ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent create(
        FirebaseInstanceIDService service) {
      Preconditions.checkNotNull(service);
      return new FirebaseInstanceIDServiceSubcomponentImpl(service);
    }
  }

  private final class FirebaseInstanceIDServiceSubcomponentImpl
      implements ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent {
    private FirebaseInstanceIDServiceSubcomponentImpl(FirebaseInstanceIDService service) {}

    @Override
    public void inject(FirebaseInstanceIDService service) {
      injectFirebaseInstanceIDService(service);
    }

    @CanIgnoreReturnValue
    private FirebaseInstanceIDService injectFirebaseInstanceIDService(
        FirebaseInstanceIDService instance) {
      // This service receives only the user preferences, from the same provider the job service
      // uses.
      FirebaseInstanceIDService_MembersInjector.injectUserPreferences(
          instance, DaggerAppComponent.this.userPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Same null check and stateless subcomponent as the other service factories.
   */
  private final class CastRemoteDisplayServiceSubcomponentFactory
      implements ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory {
    @Override
    public ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent create(
        CastRemoteDisplayService service) {
      Preconditions.checkNotNull(service);
      return new CastRemoteDisplayServiceSubcomponentImpl(service);
    }
  }

  private final class CastRemoteDisplayServiceSubcomponentImpl
      implements ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent {
    private CastRemoteDisplayServiceSubcomponentImpl(CastRemoteDisplayService service) {}

    @Override
    public void inject(CastRemoteDisplayService service) {
      injectCastRemoteDisplayService(service);
    }

    @CanIgnoreReturnValue
    private CastRemoteDisplayService injectCastRemoteDisplayService(
        CastRemoteDisplayService instance) {
      // The cast service receives only the video session, taken from the outer provider when
      // inject runs.
      CastRemoteDisplayService_MembersInjector.injectVideoSession(
          instance, DaggerAppComponent.this.videoSessionProvider.get());
      return instance;
    }
  }

  /**
   * Same null check and stateless subcomponent as the other service factories.
   */
  private final class AudioServiceSubcomponentFactory
      implements ServiceModule_AudioService.AudioServiceSubcomponent.Factory {
    @Override
    public ServiceModule_AudioService.AudioServiceSubcomponent create(AudioService service) {
      Preconditions.checkNotNull(service);
      return new AudioServiceSubcomponentImpl(service);
    }
  }

  private final class AudioServiceSubcomponentImpl
      implements ServiceModule_AudioService.AudioServiceSubcomponent {
    private AudioServiceSubcomponentImpl(AudioService service) {}

    /**
     * Builds a new manager on every call. It is called once per injectAudioService, so each
     * injected AudioService gets its own manager. Its six constructor arguments come from the
     * outer providers and getImageLoader, passed positionally, so their order must match the
     * constructor's parameter order.
     */
    private AudioNotificationManager getAudioNotificationManager() {
      return new AudioNotificationManager(
          DaggerAppComponent.this.provideContextProvider.get(),
          DaggerAppComponent.this.audioSessionProvider.get(),
          DaggerAppComponent.this.deviceNameDaoProvider.get(),
          DaggerAppComponent.this.androidAudioSessionProvider.get(),
          DaggerAppComponent.this.getImageLoader(),
          DaggerAppComponent.this.provideNetworkSchedulerProvider.get());
    }

    @Override
    public void inject(AudioService service) {
      injectAudioService(service);
    }

    @CanIgnoreReturnValue
    private AudioService injectAudioService(AudioService instance) {
      // The audio session and the Android audio session are fetched here and fetched again inside
      // getAudioNotificationManager. The service and its manager share instances only if those
      // providers return the same object each time.
      AudioService_MembersInjector.injectAudioSession(
          instance, DaggerAppComponent.this.audioSessionProvider.get());
      AudioService_MembersInjector.injectAndroidAudioSession(
          instance, DaggerAppComponent.this.androidAudioSessionProvider.get());
      // The manager is built last, after both sessions are set on the service. Each get() call
      // inside the manager's constructor runs as a separate provider lookup.
      AudioService_MembersInjector.injectAudioNotificationManager(instance, getAudioNotificationManager());
      return instance;
    }
  }

  /**
   * Unlike the service subcomponents, this one keeps state: the activity it was built for, plus
   * providers for dialog factories, mini player fragment factories and activity callbacks.
   */
  private final class PdfViewerActivitySubcomponentImpl
      implements ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent {

    private final PdfViewerActivity activity;

    /**
     * Seven dialog factory providers, then the callbacks provider and the mini player fragment
     * factory provider. None are final, so each one is null until it is assigned.
     */
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;
    private Provider<ActivityCallbacks> activityCallbacksProvider;
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * The constructor takes the callbacks module and the activity. It stores only the activity as
     * a field.
     */
    private PdfViewerActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModuleParam, PdfViewerActivity activity) {

      // The activity is stored before initialize runs, so the field is already set if initialize
      // or anything it calls reads it.
      this.activity = activity;

      // The callbacks module is passed on to initialize together with the activity and is not kept
      // as a field.
      initialize(activityCallbacksModuleParam, activity);
    }

  }
}
