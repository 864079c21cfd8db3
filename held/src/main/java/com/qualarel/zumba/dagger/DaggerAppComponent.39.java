/*
 * Wires dependency injection for the app's activities, services, dialogs and mini-player fragment
 * through Dagger's Android integration. The root component holds one provider of subcomponent
 * factories per activity and service. The maintenance-activity subcomponent adds its own dialog
 * and fragment factory providers, turns all of them into a Class-keyed map, and wraps that map in
 * a DispatchingAndroidInjector, which picks the right factory for whatever object asks to be
 * injected. Its constructor must run initialize before any inject call, because the map reads the
 * providers that initialize assigns. Fragments injected under that activity get a nested
 * subcomponent that reuses the enclosing providers.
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
import com.qualarel.zumba.view.maintenance.MaintenanceActivity_MembersInjector;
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
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * The provider fields are not final and must be assigned before any subcomponent builds its
 * injector map. ImmutableMap rejects null values, so a field still null at that point makes the
 * builder throw instead of quietly leaving a class unmapped.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Each activity provider hands out a factory that builds the subcomponent for one activity
   * class. The map in the maintenance subcomponent pairs each provider with that activity's Class
   * key, so adding an activity needs both a field here and an entry there.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

  /**
   * Service factory providers go into the same Class-keyed map as the activities, so one
   * DispatchingAndroidInjector serves activities, services, dialogs and the fragment alike.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

  /**
   * Subcomponent built for a single MaintenanceActivity. It injects that activity and acts as the
   * parent for the dialogs and mini-player fragment the activity hosts, which is why the dialog
   * and fragment factory providers are set up here rather than on the root component.
   */
  private final class MaintenanceActivitySubcomponentImpl implements ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck during initialize, so this subcomponent creates at most one
     * ActivityCallbacks and every later get() on it returns that same instance.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Doing all provider setup in the constructor means no inject method can run against a
     * half-initialized subcomponent.
     */
    private MaintenanceActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModule,
        MaintenanceActivity activityParam) {
      initialize(activityCallbacksModule, activityParam);
    }

    /**
     * Returns 37 entries: 24 activities, 5 services, 7 dialogs and the MiniPlayerFragment,
     * matching the expected size given to the builder so it need not grow. The raw Provider casts
     * are needed because Java generics are invariant: a Provider of a specific subcomponent
     * Factory is not a Provider of AndroidInjector.Factory<?>. Guava's builder throws at build()
     * if the same Class key is put twice, so each class may appear only once. A new map is built
     * on every call rather than cached.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a fresh injector on every call, so the activity and each fragment injected under it
     * receive separate DispatchingAndroidInjector objects backed by the same providers.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second argument is the String-keyed map, and it is empty here, so only the Class keys
      // above can resolve a factory. An object whose class appears in neither map cannot be
      // injected through this injector.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Assigns all eight dialog and fragment providers before the scoped ActivityCallbacks
     * provider. The anonymous Provider classes are inner classes, so each factory they create can
     * reach this subcomponent's state.
     */
    private void initialize(final ActivityCallbacksModule activityCallbacksModule,
        final MaintenanceActivity activityParam) {
      // Each get() allocates a new factory with no caching, so every dialog injection starts from
      // its own factory object. The same holds for the seven providers that follow.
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
      // Wrapping MiniPlayerFragmentSubcomponentFactory this way lets the fragment use the same
      // lookup path as the dialogs: the map entry keyed by MiniPlayerFragment.class returns this
      // provider.
      miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck uses double-checked locking to call the module's factory once per
      // subcomponent, even when several threads ask at the same time.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModule));
    }

    /**
     * Entry point from the dispatching injector; it forwards to the private member-injection
     * method and drops the returned instance.
     */
    @Override
    public void inject(MaintenanceActivity activity) {
      injectMaintenanceActivity(activity);
    }

    /**
     * Returns the same instance it was given. CanIgnoreReturnValue lets callers such as inject
     * discard that result without Error Prone flagging it.
     */
    @CanIgnoreReturnValue
    private MaintenanceActivity injectMaintenanceActivity(MaintenanceActivity instance) {
      // Gives the activity an injector built from this subcomponent's map, so dialogs and the
      // mini-player fragment it later hosts are resolved with this subcomponent as parent.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      // Calls get() on each injection, so whether two MaintenanceActivity instances share a
      // manager depends on how maintenanceManagerProvider is bound.
      MaintenanceActivity_MembersInjector.injectMaintenanceManager(instance, maintenanceManagerProvider.get());
      return instance;
    }

    /**
     * A non-static inner class, so it reads providers from both the enclosing maintenance
     * subcomponent and the root component without copying them.
     */
    private final class MiniPlayerFragmentSubcomponentImpl implements BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent {
      /**
       * The fragment argument is not stored; the instance to fill arrives later through inject.
       */
      private MiniPlayerFragmentSubcomponentImpl(MiniPlayerFragment fragment) {
      }

      /**
       * Builds a new presenter on each call from six dependencies: four come from provider get()
       * calls plus provideContextProvider and provideUiSchedulerProvider, and the audio controller
       * comes from getAudioController. Each injected fragment therefore gets its own presenter.
       */
      private AudioPlayerPresenter getAudioPlayerPresenter() {
        return new AudioPlayerPresenter(audioSessionProvider.get(), getAudioController(), musicFavoritesDaoProvider.get(), soundEffectsDaoProvider.get(), provideContextProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(MiniPlayerFragment fragment) {
        injectMiniPlayerFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MiniPlayerFragment injectMiniPlayerFragment(MiniPlayerFragment instance) {
        // The fragment shares the activity subcomponent's injector
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
        // The presenter is created before the audioSession field is set, and each step calls
        // audioSessionProvider.get() separately. Whether the presenter and the fragment hold the
        // same session depends on how that provider is scoped.
        MiniPlayerFragment_MembersInjector.injectPresenter(instance, getAudioPlayerPresenter());
        MiniPlayerFragment_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
        // The visibility manager is injected last. All four fields are set before inject returns,
        // so the fragment must not read them earlier.
        MiniPlayerFragment_MembersInjector.injectMiniPlayerVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
        return instance;
      }
    }
  }
}
