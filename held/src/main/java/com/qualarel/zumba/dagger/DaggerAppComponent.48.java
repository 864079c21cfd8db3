/*
 * Wires Dagger's Android injection for DownloaderActivity and for the MiniPlayerFragment it hosts.
 * The component holds one provider per activity or service subcomponent factory. When a
 * DownloaderActivity is injected, its subcomponent combines those providers with its own dialog
 * and mini-player factory providers into a class-to-factory map, wraps that map in a
 * DispatchingAndroidInjector, and hands the injector and a presenter to the activity. A
 * MiniPlayerFragment injected through that map gets its own injector built the same way, a newly
 * constructed AudioPlayerPresenter, and values from the component's providers. The subcomponent
 * assigns its providers in its constructor, and the component's provider fields must already be
 * set before any map is built.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity_MembersInjector;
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
import com.qualarel.zumba.miniplayer.MiniPlayerFragment_MembersInjector;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Owns the factory providers that every DownloaderActivity subcomponent reads through
 * DaggerAppComponent.this, so all DownloaderActivity instances share one set of these providers.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds the provider of one activity or service subcomponent factory, later keyed by
   * that activity or service class. Guava's ImmutableMap builder throws NullPointerException on a
   * null value, so every field here must be assigned before
   * getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf runs. A single null field makes the first
   * DownloaderActivity or MiniPlayerFragment injection fail, not just lookups for its own class.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;
  /**
   * Services sit in the same map as activities, so the injector given to DownloaderActivity can
   * also resolve AudioService, CastRemoteDisplayService, FirebaseInstanceIDService,
   * FenmeLioJobService and LogoutService.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;
  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;
  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;
  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;
  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;
  /**
   * This field is typed under ActivityModule_VidoePlayerActivity but is paired with
   * VideoPlayerActivity.class in the map, so renaming either side must keep that pairing intact.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;
  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Scope for one DownloaderActivity, built from that activity and an ActivityCallbacksModule. It
   * owns the dialog and mini-player factory providers and the ActivityCallbacks provider, and
   * reaches up to the component for the rest. Because it is a non-static inner class,
   * DaggerAppComponent.this is available inside it.
   */
  private final class DownloaderActivitySubcomponentImpl implements ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent {


    /**
     * Nested inside the DownloaderActivity subcomponent so it can call that subcomponent's
     * getDispatchingAndroidInjectorOfObject and the component's providers directly. A fragment
     * injected here therefore resolves the same dialog factories as its host activity.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {


      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // Gives the fragment its own newly built DispatchingAndroidInjector over the
        // DownloaderActivity map, so anything the fragment injects resolves through the same 37
        // entries as the activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        // The audio session and visibility manager come from the component's providers, so their
        // lifetime follows those providers' scope, not this fragment's. The presenter built just
        // before this makes its own separate get() call on the session provider.
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, DaggerAppComponent.this.audioSessionProvider.get());
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, DaggerAppComponent.this.miniPlayerVisibilityManagerProvider.get());
        return instance;
      }

      /**
       * Builds a new AudioPlayerPresenter on every call, with no caching, so each
       * MiniPlayerFragment injection gets its own presenter. The six constructor arguments come
       * from the component in this order: audio session, audio controller, favorites DAO, sound
       * effects DAO, context, and UI scheduler.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      /**
       * The AndroidInjector entry point for a MiniPlayerFragment; it hands all the work to
       * injectMiniPlayerFragment.
       */
      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }
    }


    /**
     * The dialog and mini-player providers belong to this subcomponent, not to the component, so
     * the map pairs those classes with factories held by this particular DownloaderActivity scope.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;
    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;
    /**
     * Wrapped in DoubleCheck, so the first get() builds ActivityCallbacks from the module and
     * every later get() on this subcomponent returns that same object. A second DownloaderActivity
     * gets its own subcomponent and therefore its own instance.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;


    /**
     * Runs initialize straight away, so every provider is assigned before inject can be called on
     * this subcomponent.
     */
    private DownloaderActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        DownloaderActivity activity) {
      initialize(activityCallbacksModuleParam, activity);
    }

    /**
     * None of the assignments below reads another provider, so their order does not matter. Only
     * the ActivityCallbacks provider depends on the module argument; the activity argument is not
     * read here.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModuleParam, DownloaderActivity activity) {

      // Each get() on this anonymous provider constructs a new factory instead of caching one. For
      // example, two lookups of PickImageDialog.class yield two distinct
      // PickImageDialogSubcomponentFactory objects.
      pickImageDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      }
      ;
      addBreakDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      }
      ;
      removePlaylistDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      }
      ;
      editPlaylistDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      }
      ;
      crossfadeDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      }
      ;
      soundEffectDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      }
      ;
      feedbackDialogSubcomponentFactoryProvider = new javax.inject.Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      }
      ;
      // Backs the MiniPlayerFragment.class entry in the map. Without that key, Dagger's
      // DispatchingAndroidInjector would throw IllegalArgumentException when the fragment asks to
      // be injected.
      miniPlayerFragmentSubcomponentFactoryProvider = new javax.inject.Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      }
      ;
      // The factory captures the specific module instance passed to the constructor, and
      // DoubleCheck makes the resulting ActivityCallbacks a single object per subcomponent.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * Builds a new immutable map on every call, keyed by the concrete class being injected. It has
     * 24 activity and 5 service entries from the component, then 7 dialogs and MiniPlayerFragment
     * from this subcomponent. That totals 37, matching the size hint given to the builder. A
     * duplicate key makes build() throw IllegalArgumentException, so adding a class that is
     * already listed breaks the whole injection.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The raw (Provider) casts let providers typed to specific factory interfaces fit the value
      // type Provider<AndroidInjector.Factory<?>>. Java's invariant generics would otherwise
      // reject them. The size hint only presizes the builder and does not cap the number of
      // entries.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37)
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
     * Called once when the activity is injected and once per injected MiniPlayerFragment, and each
     * call builds a fresh map and injector with identical contents. The second argument is the
     * string-keyed map, which is left empty, so lookup works by class only.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Sets two fields on the activity in place and returns that same instance, which inject
     * ignores.
     */
    @CanIgnoreReturnValue
    private DownloaderActivity injectDownloaderActivity(DownloaderActivity instance) {
      // The injector fills the field that DaggerActivity exposes to its fragments, so fragments of
      // this activity resolve their factories from the map built here.
      DaggerActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The presenter comes from the component's provider, not from this subcomponent, so its
      // lifetime follows that provider's scope.
      DownloaderActivity_MembersInjector.injectPresenter(instance, DaggerAppComponent.this.downloaderPresenterProvider.get());
      return instance;
    }

    /**
     * The AndroidInjector entry point for a DownloaderActivity. It returns nothing, and all field
     * setting happens in injectDownloaderActivity.
     */
    @Override
    public void inject(DownloaderActivity activity) {
      injectDownloaderActivity(activity);
    }
  }
}
