/*
 * Wires up dependency injection for the app's activities, services and dialogs, and for the mini
 * player fragment, on top of Dagger's Android injection support. The outer component keeps one
 * provider per activity or service type, and each provider yields a subcomponent factory. When an
 * OtherDevicePlayingActivity is injected, its subcomponent builds a class-keyed map from those
 * outer providers plus its own dialog and mini player providers. It wraps that map in a
 * DispatchingAndroidInjector and hands it to the activity, together with two session objects taken
 * from the outer component. The subcomponent's constructor runs initialize first, because the map
 * reads every provider field and cannot hold a null one.
 */
package com.qualarel.zumba.dagger;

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
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity_MembersInjector;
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
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Generated Dagger component. Holds the subcomponent factory providers for the activities
 * and services, and the subcomponent for OtherDevicePlayingActivity with its mini player
 * fragment subcomponent, which wires the dependencies those components need.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each outer provider field here becomes one value in the injector map built inside the
   * OtherDevicePlayingActivity subcomponent, keyed by the class it serves. The map reads the field
   * when the map is built, so a field that is still null at that point makes Guava's builder
   * throw.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  /**
   * Service entries like this one go into the same map as the activities, so one injector instance
   * can route a service class as well as an activity class.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  /**
   * The module is named for a cast service, but this factory is registered in the map under
   * CastRemoteDisplayService.class, and that key is what lookups match.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  /**
   * Registered in the map under FirebaseInstanceIDService.class, even though the module's own name
   * ends in FirebaseInstanceService.
   */
  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  /**
   * The factory for the very activity this subcomponent injects is also put into the map, so the
   * injector installed on the activity holds an entry for the activity's own class.
   */
  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  /**
   * The module name is spelled VidoePlayerActivity as it stands, while the subcomponent type and
   * the map key use VideoPlayerActivity.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Per-activity scope created from an ActivityCallbacksModule. Its fields live as long as this
   * instance and are set once in initialize. Being an inner class, it reads the outer component's
   * providers through DaggerAppComponent.this.
   */
  private final class OtherDevicePlayingActivitySubcomponentImpl
      implements ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so the first get() creates the ActivityCallbacks and every later
     * get() on this subcomponent returns that same object. A separate subcomponent instance holds
     * its own.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * This provider, the next six dialog providers and the mini player provider exist only at this
     * activity level, so only the injector built here can serve those dialog and fragment classes.
     */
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

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
        soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
        feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Builds a new immutable map from class to factory provider on each call. It holds 24
     * activities, 5 services, 7 dialogs and the mini player fragment, 37 entries in all, which
     * matches the size hint. Guava's builder throws on build if the same class is put twice, and
     * on put if a key or provider is null.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw (Provider) casts let each typed factory provider go into a map whose values are
      // Provider<AndroidInjector.Factory<?>>. The cast is unchecked, so the compiler does not tie
      // each class key to the type of the provider stored beside it.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              37)
          .put(
              NavigationActivity.class,
              (Provider) navigationActivitySubcomponentFactoryProvider)
          .put(
              VideoPlayerActivity.class,
              (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(
              PlaylistTipsActivity.class,
              (Provider) playlistTipsActivitySubcomponentFactoryProvider)
          .put(
              AudioPlayerActivity.class,
              (Provider) audioPlayerActivitySubcomponentFactoryProvider)
          .put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(
              DownloaderActivity.class,
              (Provider) downloaderActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(
              ForgotPasswordActivity.class,
              (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
          .put(
              MaintenanceActivity.class,
              (Provider) maintenanceActivitySubcomponentFactoryProvider)
          .put(
              MusicMigrationActivity.class,
              (Provider) musicMigrationActivitySubcomponentFactoryProvider)
          .put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider)
          .put(
              AddToPlaylistActivity.class,
              (Provider) addToPlaylistActivitySubcomponentFactoryProvider)
          .put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider)
          .put(
              AdjustTempoActivity.class,
              (Provider) adjustTempoActivitySubcomponentFactoryProvider)
          .put(
              SoundEffectActivity.class,
              (Provider) soundEffectActivitySubcomponentFactoryProvider)
          .put(
              CreatePlaylistActivity.class,
              (Provider) createPlaylistActivitySubcomponentFactoryProvider)
          .put(
              SharePlaylistActivity.class,
              (Provider) sharePlaylistActivitySubcomponentFactoryProvider)
          .put(
              ModifyPlaylistActivity.class,
              (Provider) modifyPlaylistActivitySubcomponentFactoryProvider)
          .put(
              WhatsNewTipsActivity.class,
              (Provider) whatsNewTipsActivitySubcomponentFactoryProvider)
          .put(
              OtherDevicePlayingActivity.class,
              (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)
          .put(
              PlaylistReorderActivity.class,
              (Provider) playlistReorderActivitySubcomponentFactoryProvider)
          .put(
              PlaylistVolumeActivity.class,
              (Provider) playlistVolumeActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider)
          .put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider)
          .put(
              CastRemoteDisplayService.class,
              (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(
              FirebaseInstanceIDService.class,
              (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
          .put(
              FenmeLioJobService.class,
              (Provider) fenmeLioJobServiceSubcomponentFactoryProvider)
          .put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider)
          .put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider)
          .put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider)
          .put(
              RemovePlaylistDialog.class,
              (Provider) removePlaylistDialogSubcomponentFactoryProvider)
          .put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider)
          .put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider)
          .put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider)
          .put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider)
          .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Called once per injection, so every injected activity receives its own injector and its own
     * map rather than a shared one.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is an empty string-keyed map, so every entry the injector can dispatch
      // to comes from the class-keyed map above.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Private, so only code inside this component can create the subcomponent. All field setup is
     * delegated to initialize, which must finish before inject can build the map.
     */
    private OtherDevicePlayingActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        OtherDevicePlayingActivity otherDevicePlayingActivityArg) {
      initialize(activityCallbacksModule, otherDevicePlayingActivityArg);
    }

    /**
     * Assigns every provider before any inject call can build the map. The eight dialog and
     * fragment providers are plain anonymous classes with no caching: each get() returns a new
     * factory, so two lookups for PickImageDialog yield two separate factory objects.
     */
    private void initialize(
        final ActivityCallbacksModule activityCallbacksModule,
        final OtherDevicePlayingActivity otherDevicePlayingActivityArg) {
      pickImageDialogSubcomponentFactoryProvider =
          new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
            @Override
            public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
              // A fresh factory on every get(); this provider keeps no reference to the factories
              // it returns.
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
      soundEffectDialogSubcomponentFactoryProvider =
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
      // The mini player factory is registered in the same map as the dialogs, under
      // MiniPlayerFragment.class, so the fragment is resolved through the activity's injector.
      miniPlayerFragmentSubcomponentFactoryProvider =
          new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
            @Override
            public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
              return new MiniPlayerFragmentSubcomponentFactory();
            }
          };
      // DoubleCheck makes creation lazy. Nothing is built at this point; the callbacks object is
      // made from the module on the first get() and cached after that.
      this.activityCallbacksProvider =
          DoubleCheck.provider(
              ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModule));
    }

    /**
     * Entry point that fills the activity's injected members. It returns nothing, while the helper
     * below returns the same instance it was given.
     */
    @Override
    public void inject(OtherDevicePlayingActivity activity) {
      injectOtherDevicePlayingActivity(activity);
    }

    /**
     * Sets three members on the given instance and returns that same object. The annotation
     * records that callers may drop the return value.
     */
    @CanIgnoreReturnValue
    private OtherDevicePlayingActivity injectOtherDevicePlayingActivity(
        OtherDevicePlayingActivity instance) {
      // Gives the activity the dispatching injector. DaggerAppCompatActivity then serves it to
      // objects that ask the activity for injection, such as its MiniPlayerFragment and the
      // dialogs mapped above.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      // The switch-devices manager comes from the outer component's
      // firebaseAudioSessionManagerProvider, not from anything held at this activity level, and
      // get() is called again on every injection.
      OtherDevicePlayingActivity_MembersInjector.injectSwitchDevicesManager(
          instance, DaggerAppComponent.this.firebaseAudioSessionManagerProvider.get());
      // The same outer audioSessionProvider also feeds AudioPlayerPresenter in the mini player
      // subcomponent, so the activity and the presenter read from one provider.
      OtherDevicePlayingActivity_MembersInjector.injectAudioSession(
          instance, DaggerAppComponent.this.audioSessionProvider.get());
      return instance;
    }

    /**
     * Nested inside the activity subcomponent, so it can reach this activity scope and, through
     * DaggerAppComponent.this, the app-wide providers.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment instance is accepted but not stored; no field in this subcomponent keeps a
       * reference to it.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment instance) {}

      /**
       * Builds a new presenter on every call from six dependencies of the outer component. No
       * presenter is cached here, so two calls give two presenters.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        // The audio controller is obtained by calling getAudioController() on the outer component
        // each time, rather than from a provider field like the other five arguments.
        return new AudioPlayerPresenter(
            DaggerAppComponent.this.audioSessionProvider.get(),
            DaggerAppComponent.this.getAudioController(),
            DaggerAppComponent.this.musicFavoritesDaoProvider.get(),
            DaggerAppComponent.this.soundEffectsDaoProvider.get(),
            DaggerAppComponent.this.provideContextProvider.get(),
            DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      /**
       * Delegates to injectMiniPlayerFragment, which keeps the public entry point separate from
       * the member-setting work.
       */
      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }
    }
  }
}
