/*
 * Sets up dependency injection for the app's activities, services, dialogs and mini-player
 * fragment by mapping each Android class to a provider of a factory for its own injector. The
 * outer component holds the activity and service factory providers as fields. The
 * AppUpdateActivity subcomponent adds its own dialog and mini-player providers, merges them with
 * the outer ones into one class-keyed map, and wraps that map in a DispatchingAndroidInjector.
 * That injector and an audio session taken from the outer component are then injected into the
 * activity. The subcomponent's constructor runs initialize first, so its providers are set before
 * any injection builds the map.
 */
package com.qualarel.zumba.dagger;

import android.content.Context;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AddToPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AdjustTempoActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AppUpdateActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_AudioPlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_CreatePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_DownloaderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ForgotPasswordActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_LoginActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MaintenanceActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_ModifyPlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_MusicMigrationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_NavigationActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_OtherDevicePlayingActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PdfViewerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistReorderActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistTipsActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_PlaylistVolumeActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SharePlaylistActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_SoundEffectActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TipActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_TrimActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_VidoePlayerActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WebViewActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dao.SoundEffectsDao;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.player.AudioPlayerPresenter;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.shared.DialogModule_AddBreakDialog;
import com.qualarel.zumba.shared.DialogModule_CrossfadeDialog;
import com.qualarel.zumba.shared.DialogModule_EditPlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_FeedbackDialog;
import com.qualarel.zumba.shared.DialogModule_PickImageDialog;
import com.qualarel.zumba.shared.DialogModule_RemovePlaylistDialog;
import com.qualarel.zumba.shared.DialogModule_SoundEffectDialog;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.update.AppUpdateActivity_MembersInjector;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.remove.RemovePlaylistDialog;
import com.qualarel.zumba.view.playlist.reorder.PlaylistReorderActivity;
import com.qualarel.zumba.view.playlist.share.SharePlaylistActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.settings.tips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity;
import com.qualarel.zumba.view.video.player.CastRemoteDisplayService;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DaggerActivity_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Root injection component behind the AppComponent interface. Its inner subcomponents read its
 * provider fields through DaggerAppComponent.this, so those fields act as state shared by every
 * subcomponent built from one instance.
 */
public final class DaggerAppComponent implements AppComponent {


  /**
   * Each field below holds a provider of the factory that builds the injector for one activity
   * type. They are not final and are assigned outside the code here. They are read only when a
   * subcomponent builds its dispatch map, so every one must be set before the first injection.
   * Guava's ImmutableMap builder throws NullPointerException on a null value, so an unset field
   * makes that map build fail.
   */
  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  /**
   * The module class is spelled ActivityModule_VidoePlayerActivity, but its subcomponent is
   * VideoPlayerActivitySubcomponent. The dispatch map keys this provider by
   * VideoPlayerActivity.class.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * The five providers from here on serve Android services rather than activities. They go into
   * the same dispatch map as the activity providers, keyed by each service class.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

  /**
   * Injector for one AppUpdateActivity. It is an inner, non-static class so it can reach the outer
   * component's providers and audio session. The dialog and mini-player factory providers live
   * here, not on the outer component, so only injectors dispatched from this subcomponent can
   * build those dialogs and the fragment.
   */
  private final class AppUpdateActivitySubcomponentImpl
      implements ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent {

    /**
     * Wrapped in DoubleCheck in initialize, so this subcomponent keeps at most one
     * ActivityCallbacks instance, however many times get() is called.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * These eight providers are set in initialize. Each get() returns a new factory object rather
     * than a cached one.
     */
    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
        soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>
        pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>
        addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>
        removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>
        editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>
        crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
        feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Private, so instances are created only from inside DaggerAppComponent. Calling initialize
     * here guarantees every provider field is set before inject can run.
     */
    private AppUpdateActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModuleParam, AppUpdateActivity activity) {

      initialize(activityCallbacksModuleParam, activity);
    }

    /**
     * Builds a new map on every call. The expected size of 37 matches the entries added: 24
     * activities, 5 services, 7 dialogs and 1 fragment. The raw (Provider) casts are needed
     * because a Provider of a specific factory type is not a Provider<AndroidInjector.Factory<?>>
     * under Java's invariant generics. Guava's build() throws IllegalArgumentException if one
     * class key is put twice. The first 29 entries come from the outer component, and the last 8
     * from this subcomponent's own fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              37)
          .put(NavigationActivity.class, (Provider) DaggerAppComponent.this.navigationActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider)
          .put(PlaylistTipsActivity.class, (Provider) DaggerAppComponent.this.playlistTipsActivitySubcomponentFactoryProvider)
          .put(AudioPlayerActivity.class, (Provider) DaggerAppComponent.this.audioPlayerActivitySubcomponentFactoryProvider)
          .put(AppUpdateActivity.class, (Provider) DaggerAppComponent.this.appUpdateActivitySubcomponentFactoryProvider)
          .put(DownloaderActivity.class, (Provider) DaggerAppComponent.this.downloaderActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)
          .put(ForgotPasswordActivity.class, (Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider)
          .put(MaintenanceActivity.class, (Provider) DaggerAppComponent.this.maintenanceActivitySubcomponentFactoryProvider)
          .put(MusicMigrationActivity.class, (Provider) DaggerAppComponent.this.musicMigrationActivitySubcomponentFactoryProvider)
          .put(TipActivity.class, (Provider) DaggerAppComponent.this.tipActivitySubcomponentFactoryProvider)
          .put(AddToPlaylistActivity.class, (Provider) DaggerAppComponent.this.addToPlaylistActivitySubcomponentFactoryProvider)
          .put(TrimActivity.class, (Provider) DaggerAppComponent.this.trimActivitySubcomponentFactoryProvider)
          .put(AdjustTempoActivity.class, (Provider) DaggerAppComponent.this.adjustTempoActivitySubcomponentFactoryProvider)
          .put(SoundEffectActivity.class, (Provider) DaggerAppComponent.this.soundEffectActivitySubcomponentFactoryProvider)
          .put(CreatePlaylistActivity.class, (Provider) DaggerAppComponent.this.createPlaylistActivitySubcomponentFactoryProvider)
          .put(SharePlaylistActivity.class, (Provider) DaggerAppComponent.this.sharePlaylistActivitySubcomponentFactoryProvider)
          .put(ModifyPlaylistActivity.class, (Provider) DaggerAppComponent.this.modifyPlaylistActivitySubcomponentFactoryProvider)
          .put(WhatsNewTipsActivity.class, (Provider) DaggerAppComponent.this.whatsNewTipsActivitySubcomponentFactoryProvider)
          .put(OtherDevicePlayingActivity.class, (Provider) DaggerAppComponent.this.otherDevicePlayingActivitySubcomponentFactoryProvider)
          .put(PlaylistReorderActivity.class, (Provider) DaggerAppComponent.this.playlistReorderActivitySubcomponentFactoryProvider)
          .put(PlaylistVolumeActivity.class, (Provider) DaggerAppComponent.this.playlistVolumeActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) DaggerAppComponent.this.pdfViewerActivitySubcomponentFactoryProvider)
          .put(AudioService.class, (Provider) DaggerAppComponent.this.audioServiceSubcomponentFactoryProvider)
          .put(CastRemoteDisplayService.class, (Provider) DaggerAppComponent.this.castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(FirebaseInstanceIDService.class, (Provider) DaggerAppComponent.this.firebaseInstanceIDServiceSubcomponentFactoryProvider)
          .put(FenmeLioJobService.class, (Provider) DaggerAppComponent.this.fenmeLioJobServiceSubcomponentFactoryProvider)
          .put(LogoutService.class, (Provider) DaggerAppComponent.this.logoutServiceSubcomponentFactoryProvider)
          .put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider)
          .put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider)
          .put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider)
          .put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider)
          .put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider)
          .put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider)
          .put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider)
          .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Pairs the class-keyed map with an empty second map, so injector lookups resolve by class key
     * alone. Each call creates a fresh dispatcher and rebuilds the map, so every injection gets
     * its own instance.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(),
          ImmutableMap.of());
    }

    /**
     * Creates each dialog and mini-player factory provider as an anonymous class whose get()
     * builds a new factory. The order among these assignments does not matter, since none reads
     * another. All of them must be set before getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf
     * runs.
     */
    private void initialize(ActivityCallbacksModule activityCallbacksModuleParam, AppUpdateActivity activity) {
      pickImageDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      addBreakDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      removePlaylistDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      editPlaylistDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      crossfadeDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      this.soundEffectDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      feedbackDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      miniPlayerFragmentSubcomponentFactoryProvider =
          new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck memoizes the module-backed factory. The first get() creates the
      // ActivityCallbacks from activityCallbacksModuleParam, and later calls return that same
      // object.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * Entry point for this subcomponent. All the work is delegated to injectAppUpdateActivity.
     */
    @Override
    public void inject(AppUpdateActivity activity) {
      injectAppUpdateActivity(activity);
    }

    /**
     * Injects the dispatching injector first, then the audio session. The activity uses that
     * dispatcher to inject its dialogs and mini-player fragment. The audio session comes from the
     * outer component's provider, so its scope is whatever that provider gives, not this
     * subcomponent's.
     */
    @CanIgnoreReturnValue
    private AppUpdateActivity injectAppUpdateActivity(AppUpdateActivity instance) {
      DaggerActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      AppUpdateActivity_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
      return instance;
    }

    /**
     * Injector for the mini-player fragment, created only within an AppUpdateActivity
     * subcomponent. Its constructor keeps nothing from the fragment it is given.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {}

      /**
       * Builds a new presenter on each call, from the outer component's audio session, audio
       * controller, favorites and sound-effect DAOs, Context and UI Scheduler. The casts narrow
       * each provider's result to the matching constructor parameter type.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(
            DaggerAppComponent.this.audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            DaggerAppComponent.this.musicFavoritesDaoProvider.get(),
            (SoundEffectsDao) DaggerAppComponent.this.soundEffectsDaoProvider.get(),
            (Context) DaggerAppComponent.this.provideContextProvider.get(),
            (Scheduler) DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      /**
       * Entry point for the fragment's injection. It delegates to injectMiniPlayerFragment.
       */
      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }
    }
  }
}
