/*
 * Sets up dependency injection for the app's screens, services, dialogs and the mini player. The
 * top-level component holds one provider of a subcomponent factory for each activity and service,
 * plus the API service provider. The forgot-password subcomponent adds its own dialog and fragment
 * factory providers, merges them with the component's into one class-keyed map, and wraps that map
 * in a dispatching injector. It then injects that injector, a presenter and an analytics object
 * into the activity. The nested mini-player subcomponent can read fields of both enclosing
 * objects. Each subcomponent's constructor fills its providers before any inject call can read
 * them.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.api.ApiService;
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
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacksModule_ActivityCallbacksFactory;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity_MembersInjector;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordPresenter;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordPresenter_Factory;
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
 * Root object graph for the app; it holds the long-lived providers that the nested subcomponents
 * read directly, because those subcomponents are inner classes.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the forgot-password presenter builder each time a presenter is made, so one API
   * service source feeds every such presenter.
   */
  private Provider<ApiService> provideApiServiceProvider;
  /**
   * Each of the following activity factory providers becomes one value in the dispatch map built
   * in the forgot-password subcomponent, keyed by the matching activity class.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * The nested type name is split over two lines only for length; it names the same factory type
   * pattern as its neighbours.
   */
  private Provider<ActivityModule_OtherDevicePlayingActivity
          .OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  /**
   * The service factory providers below go into the same dispatch map, keyed by service class, so
   * services are injected through the same path as activities.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService
          .FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  /**
   * Injection graph for one forgot-password activity. As a non-static inner class it reads the
   * outer component's providers directly and adds its own dialog and fragment factory providers.
   */
  private final class ForgotPasswordActivitySubcomponentImpl
      implements ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent {
    /**
     * The eight dialog and fragment providers are fields of this subcomponent, so each
     * subcomponent instance gets its own set; they stay null until initialize runs.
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
     * Lets a mini-player fragment hosted by this activity be injected through the activity's
     * dispatching injector.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * The constructor's only work is to call initialize, so every provider field is set before any
     * inject call can build the map.
     */
    private ForgotPasswordActivitySubcomponentImpl(
        ActivityCallbacksModule activityCallbacksModuleParam,
        ForgotPasswordActivity forgotPasswordActivityParam) {
      initialize(activityCallbacksModuleParam, forgotPasswordActivityParam);
    }

    // Injector factories for every activity, service, dialog and fragment the dispatcher can handle.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The size hint 37 matches the entries below: 24 activities, 5 services, 7 dialogs and 1
      // fragment. Each raw Provider cast is needed because Java generics are invariant, so a
      // provider of a specific subcomponent factory is not a provider of
      // AndroidInjector.Factory<?>. Guava's ImmutableMap builder rejects null values and duplicate
      // keys, so any provider field left unset, or a class listed twice, makes build() throw. A
      // fresh map is built on every call.
      return ImmutableMap
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37)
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
          .put(OtherDevicePlayingActivity.class,
              (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)
          .put(PlaylistReorderActivity.class,
              (Provider) playlistReorderActivitySubcomponentFactoryProvider)
          .put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider)
          .put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider)
          .put(CastRemoteDisplayService.class,
              (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(FirebaseInstanceIDService.class,
              (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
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
     * Builds a new dispatching injector on each call. It is used once per activity injection, so
     * the activity keeps the instance it was given.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second, empty map adds no name-keyed entries, so lookup relies only on the class map.
      // For example, when a MiniPlayerFragment is injected, the dispatcher finds
      // MiniPlayerFragment.class and calls get() on its provider. It asks the returned factory for
      // a subcomponent for that fragment and calls inject on it. A class with no entry cannot be
      // injected this way.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Called once per activity injection. This code does no caching, so each injection asks the
     * factory for a presenter again.
     */
    private ForgotPasswordPresenter getForgotPasswordPresenter() {
      // The API service comes from this file's outer component. The UI and network schedulers come
      // from providers reached the same way. Each get() call happens here, at presenter build
      // time, not when the subcomponent is created.
      return ForgotPasswordPresenter_Factory
          .newInstance(provideApiServiceProvider.get(), provideUiSchedulerProvider.get(), provideNetworkSchedulerProvider.get());
    }

    /**
     * Must run before the dispatch map is built, because the map reads all eight local factory
     * provider fields. The constructor guarantees this order.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModuleParam,
        final ForgotPasswordActivity forgotPasswordActivityParam) {
      // None of the anonymous providers caches its result. Each get() returns a new factory, so
      // every dialog or fragment injection starts from a fresh factory object.
      pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      // Same pattern as the pick-image provider: a fresh factory on every get().
      addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      // Same pattern: an uncached provider that creates a new remove-playlist factory each time.
      removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      // Same pattern: an uncached provider that creates a new edit-playlist factory each time.
      editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      // Same pattern: an uncached provider that creates a new crossfade factory each time.
      crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      // Same pattern: an uncached provider that creates a new sound-effect dialog factory each
      // time.
      soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      // Same pattern: an uncached provider that creates a new feedback factory each time.
      feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      // The mini-player factory provider follows the same uncached pattern and maps to
      // MiniPlayerFragment in the dispatch map.
      miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck memoizes the module's provider with thread-safe lazy creation. The first get()
      // builds the activity callbacks object and later calls return that same instance for the
      // life of this subcomponent. This differs from the uncached dialog and fragment factory
      // providers above.
      activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * Entry point from the subcomponent's inject contract; it only delegates, dropping the
     * returned instance.
     */
    @Override
    public void inject(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity(forgotPasswordActivity);
    }

    /**
     * The activity is returned so the result can be chained; inject ignores it, which the
     * annotation allows.
     */
    @CanIgnoreReturnValue
    private ForgotPasswordActivity injectForgotPasswordActivity(
        ForgotPasswordActivity instance) {
      // Sets the dispatching injector on the activity's AppCompat base. Through it, fragments and
      // dialogs shown by this activity find their factories in the map built above.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Injects a presenter built on the spot, so its API service and schedulers are read from
      // their providers at this moment.
      ForgotPasswordActivity_MembersInjector.injectPresenter(instance, getForgotPasswordPresenter());
      // The analytics object comes from a provider reached through the enclosing component; it is
      // read once per injection.
      ForgotPasswordActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
      // Returns the same instance it received, now with all three members set.
      return instance;
    }

    /**
     * Injection graph for one mini-player fragment. It is nested inside the forgot-password
     * subcomponent, so it can read fields of that subcomponent and of the outer component.
     */
    private final class MiniPlayerFragmentSubcomponentImpl
        implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is not stored; the constructor does no work.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment miniPlayerFragmentParam) {
      }

      /**
       * Builds a new presenter on each call from six dependencies. Five come from enclosing
       * providers, read at call time, and one from getAudioController.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        // Argument order must match the AudioPlayerPresenter constructor: session, controller,
        // favorites store, sound effects store, context, then UI scheduler.
        return new AudioPlayerPresenter(audioSessionProvider.get(), getAudioController(), musicFavoritesDaoProvider.get(), soundEffectsDaoProvider.get(), provideContextProvider.get(), provideUiSchedulerProvider.get());
      }

      /**
       * Entry point from the fragment subcomponent's inject contract, reached when the dispatching
       * injector handles a MiniPlayerFragment.
       */
      @Override
      public void inject(MiniPlayerFragment miniPlayerFragment) {
        // Delegates to the member injection routine for the fragment and drops its result.
        injectMiniPlayerFragment(miniPlayerFragment);
      }
    }
  }

}
