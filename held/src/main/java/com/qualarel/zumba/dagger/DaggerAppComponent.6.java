/*
 * Wires dependency injection for the app's Android activities, services, dialogs and a fragment
 * through per-class subcomponent factories, held as providers on the top-level component. When a
 * PDF viewer activity is injected, its subcomponent builds an immutable map from each injectable
 * class to the provider of that class's subcomponent factory. The map combines the component's
 * activity and service providers with the subcomponent's own dialog and fragment providers, and is
 * wrapped in a dispatching injector. That injector and a freshly built presenter are then set on
 * the activity. The presenter and the nested mini player subcomponent draw shared objects, such as
 * the context and the schedulers, from the enclosing component's providers.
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
import com.qualarel.zumba.view.webview.PdfViewerActivity_MembersInjector;
import com.qualarel.zumba.view.webview.PdfViewerActivity_Module_ProvidePdfUrlFactory;
import com.qualarel.zumba.view.webview.PdfViewerPresenter;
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
 * Top-level component. Its provider fields are read by the inner subcomponent classes through
 * DaggerAppComponent.this, so those subcomponents exist only attached to an instance of this class
 * and share its providers rather than holding copies.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field of this kind holds a provider whose get returns the factory for one activity's or
   * service's subcomponent. The PDF viewer subcomponent casts these to raw Provider and files each
   * one under its matching class key in the injector map.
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
   * Service factories sit beside the activity ones and go into the same map. This one is keyed by
   * AudioService, and the next one by CastRemoteDisplayService, even though its module's name ends
   * in CastService.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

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

  /**
   * Source of the application context. The PDF viewer presenter and the audio player presenter
   * each call get on it when they are constructed, so it must be set before any injection runs.
   */
  private Provider<Context> provideContextProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Subcomponent for one PdfViewerActivity. It keeps that activity so the URL string can be
   * derived from it later, and it owns eight providers for dialog and mini player factories. Those
   * eight are merged into the injector map with the component's 29 activity and service entries.
   */
  private final class PdfViewerActivitySubcomponentImpl
      implements ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent {
    /**
     * Read by getNamedString during injection. The constructor assigns it before anything else, so
     * it is always set by the time inject can be called.
     */
    private final PdfViewerActivity pdfViewerActivity;

    /**
     * The dialog factory providers are created in initialize. Each get call returns a new factory
     * object rather than a cached one, so callers should not rely on factory identity.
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

    /**
     * Supplies factories for the mini player fragment subcomponent nested inside this class. It is
     * keyed by MiniPlayerFragment in the injector map, so fragments hosted by this activity can be
     * injected through it.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Wrapped in DoubleCheck by initialize, so within one subcomponent every get returns the same
     * ActivityCallbacks, built once from the module passed to the constructor.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Takes the callbacks module only to build the memoized provider, and the activity both to
     * store and to pass on to initialize.
     */
    private PdfViewerActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        PdfViewerActivity pdfViewerActivityParam) {
      this.pdfViewerActivity = pdfViewerActivityParam;
      // Runs after the field is assigned. initialize uses only its parameters, and it puts all
      // nine providers in place before the constructor returns, and so before any inject call.
      initialize(activityCallbacksModule, pdfViewerActivityParam);

    }

    /**
     * Builds a fresh immutable map on every call, so each injection pays for all the puts again.
     * Nothing is cached on the subcomponent between calls.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 37 matches the entries put: 24 activities, 5 services, 7 dialogs and 1 fragment. The raw
      // Provider casts let each specific factory type sit under the wildcard value type. Guava's
      // build throws on a repeated key, so listing a class twice fails when this runs rather than
      // silently keeping one entry.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37)
          .put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider)
          .put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider)
          .put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
          .put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider)
          .put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider)
          .put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider)
          .put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider)
          .put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider)
          .put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider)
          .put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider)
          .put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider)
          .put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider)
          .put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider)
          .put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider)
          .put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)
          .put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider)
          .put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider)
          .put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider)
          .put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
          .put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider)
          .put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider)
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
     * Wraps the class-keyed map in a dispatching injector. The second, string-keyed map is empty,
     * so lookups go only through the class keys built above. A new injector is created on each
     * call.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Supplies the string the presenter takes as its last constructor argument. The module's
     * provider method derives it from the stored activity, so its value follows whatever that
     * activity holds at injection time.
     */
    private String getNamedString() {
      return PdfViewerActivity_Module_ProvidePdfUrlFactory.providePdfUrl(pdfViewerActivity);
    }

    /**
     * Builds a new presenter on each call. It pulls the context, the API service, the UI scheduler
     * and the network scheduler from the enclosing component's providers, and adds the URL string
     * from this subcomponent.
     */
    private PdfViewerPresenter getPdfViewerPresenter() {
      return new PdfViewerPresenter(DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideApiServiceProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get(), DaggerAppComponent.this.provideNetworkSchedulerProvider.get(), getNamedString());
    }

    /**
     * Creates the eight factory providers as anonymous classes, each building a new factory on
     * get, and then sets up the memoized callbacks provider from the module.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModule,
        final PdfViewerActivity pdfViewerActivityParam) {
      pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck makes the module's factory run at most once for this subcomponent, even if get
      // is called from several threads at once.
      activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModule));
    }

    /**
     * Entry point required by the subcomponent interface. It delegates to the helper so that the
     * helper can also return the instance.
     */
    @Override
    public void inject(PdfViewerActivity instance) {
      injectPdfViewerActivity(instance);
    }

    @CanIgnoreReturnValue
    private PdfViewerActivity injectPdfViewerActivity(PdfViewerActivity instance) {
      // Gives the activity a dispatching injector built for this injection. Through it, the
      // activity's dialogs, the mini player fragment and the other listed classes get their own
      // subcomponents from the matching factory.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // The presenter is created at this point and handed to the activity. A second inject call on
      // the same activity would replace it with a new presenter and a new injector.
      PdfViewerActivity_MembersInjector.injectPresenter(instance, getPdfViewerPresenter());
      // Returned so the call can be chained. Callers may ignore it, as the annotation permits.
      return instance;
    }

    /**
     * Nested in the PDF viewer subcomponent, so it can only be created from an instance of it. It
     * reaches the top-level component's providers through DaggerAppComponent.this.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment passed in is not kept. The same instance arrives again through inject, which
       * is where its members are set.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment instance) {

      }

      /**
       * Each call builds a new audio player presenter. It uses the component's audio session, its
       * audio controller, the favourites and sound effect DAOs, the context and the UI scheduler,
       * with no value taken from this subcomponent or the fragment.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(DaggerAppComponent.this.audioSessionProvider.get(), DaggerAppComponent.this.getAudioController(), DaggerAppComponent.this.musicFavoritesDaoProvider.get(), DaggerAppComponent.this.soundEffectsDaoProvider.get(), DaggerAppComponent.this.provideContextProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
      }

      /**
       * Implements the subcomponent's inject by handing the fragment to its injection helper,
       * which sets the fragment's dependencies.
       */
      @Override
      public void inject(MiniPlayerFragment instance) {
        injectMiniPlayerFragment(instance);
      }
    }
  }
}
