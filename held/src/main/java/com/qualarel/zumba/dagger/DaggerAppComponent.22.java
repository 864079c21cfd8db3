/*
 * Wires the app's dependency graph for activities, services, dialogs and fragments using Dagger's
 * Android injection. The root component keeps one Provider per shared object and one per
 * subcomponent factory. Nested subcomponent classes read those providers to fill each screen's
 * fields. When the create-playlist activity is injected, base-class fields are filled first and
 * then its own. Fragments inside that screen get their own nested subcomponents, which reach back
 * to the enclosing activity subcomponent and the root providers. A class-keyed map of subcomponent
 * factories backs a DispatchingAndroidInjector, which picks the factory matching an object's
 * runtime class.
 */
package com.qualarel.zumba.dagger;

import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.api.model.ZinMusic;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.AudioSession;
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
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.services.LogoutService;
import com.qualarel.zumba.session.MediaSessionHolder;
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import com.qualarel.zumba.shared.interfaces.MusicItem;
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import com.qualarel.zumba.update.AppUpdateActivity;
import com.qualarel.zumba.utils.NetworkStatusManager;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;
import com.qualarel.zumba.view.addsongs.AddSongsFragment_Module_MusicFilterFragment;
import com.qualarel.zumba.view.addsongs.AddSongsPresenter;
import com.qualarel.zumba.view.addsongs.PlaylistAction;
import com.qualarel.zumba.view.base.BaseActivity_MembersInjector;
import com.qualarel.zumba.view.base.BaseFragment_MembersInjector;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.base.WrapperActivity_MembersInjector;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.filter.FilterPresenter;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.music.MusicFilterFragment;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.navigation.NavigationController;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.create.BrowseFragment;
import com.qualarel.zumba.view.playlist.create.BrowseFragment_MembersInjector;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity_MembersInjector;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_AddSongsFragment;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_BrowseFragment;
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
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher;
import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root implementation of AppComponent. Nested classes are inner classes, so they read these
 * Provider fields through DaggerAppComponent.this and every screen shares the same providers.
 * Whether a get() call returns a shared or a fresh object is decided by each provider, not by this
 * class.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Subcomponent factory providers like this one are the values in the class-keyed injector map,
   * so the activity class decides which factory builds its subcomponent.
   */
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

  /**
   * Read by BrowseFragment injection, which reaches it through two enclosing instances.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Injected only into CreatePlaylistActivity among the code here, after all base-class fields.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  /**
   * Filled into the WrapperActivity layer of an activity, after the BaseActivity fields.
   */
  private Provider<AudioSession> audioSessionProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory> createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;

  /**
   * Injected as the BaseActivity switch-devices manager.
   */
  private Provider<FirebaseAudioSessionManager> firebaseAudioSessionManagerProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory> maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;

  /**
   * Injected as the BaseActivity session holder.
   */
  private Provider<MediaSessionHolder> mediaSessionHolderProvider;

  /**
   * Injected as the BaseActivity songs content observer.
   */
  private Provider<MediaStoreUriChangesWatcher> mediaStoreUriChangesWatcherProvider;

  /**
   * Injected as the WrapperActivity visibility manager.
   */
  private Provider<MiniPlayerVisibilityManager> miniPlayerVisibilityManagerProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory> modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory> musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

  /**
   * Shared by CreatePlaylistActivity and BrowseFragment; both call get() on this same provider.
   */
  private Provider<NavigationController> navigationControllerProvider;

  /**
   * Injected as the WrapperActivity network status.
   */
  private Provider<NetworkStatusManager> networkStatusManagerProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

  /**
   * Inner class, so its methods and its own nested fragment subcomponents can read the root
   * providers without holding copies of them.
   */
  private final class CreatePlaylistActivitySubcomponentImpl implements ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent {
    /**
     * Belongs to this subcomponent rather than the root, so each create-playlist subcomponent
     * instance has its own callbacks provider.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Entry point used by the Android injection machinery; the returned instance is discarded
     * because injection mutates the activity in place.
     */
    @Override
    public void inject(CreatePlaylistActivity arg0) {
      injectCreatePlaylistActivity(arg0);
    }

    /**
     * Fills fields in superclass-to-subclass order: the Android injector first, then the
     * BaseActivity fields, then the WrapperActivity fields, then CreatePlaylistActivity's own.
     * get() is called once per field, so two fields from the same provider receive whatever that
     * provider yields on each call. The same instance is returned so the call can be chained, and
     * the annotation lets callers ignore it.
     */
    @CanIgnoreReturnValue
    private CreatePlaylistActivity injectCreatePlaylistActivity(CreatePlaylistActivity instance) {
      // Gives the activity the dispatching injector that its fragments use to look up their own
      // subcomponent factories.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, getDispatchingAndroidInjectorOfObject());
      BaseActivity_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
      BaseActivity_MembersInjector.injectSwitchDevicesManager(instance, firebaseAudioSessionManagerProvider.get());
      BaseActivity_MembersInjector.injectSessionHolder(instance, mediaSessionHolderProvider.get());
      BaseActivity_MembersInjector.injectSongsContentObserver(instance, mediaStoreUriChangesWatcherProvider.get());
      WrapperActivity_MembersInjector.injectAudioSession(instance, audioSessionProvider.get());
      WrapperActivity_MembersInjector.injectNetworkStatus(instance, networkStatusManagerProvider.get());
      WrapperActivity_MembersInjector.injectNavController(instance, navigationControllerProvider.get());
      WrapperActivity_MembersInjector.injectVisibilityManager(instance, miniPlayerVisibilityManagerProvider.get());
      CreatePlaylistActivity_MembersInjector.injectAppPreferences(instance, appPreferencesProvider.get());
      CreatePlaylistActivity_MembersInjector.injectImageCaptureManager(instance, getImageCaptureManager());
      return instance;
    }

    /**
     * Holds no state of its own: injection reads only the enclosing activity subcomponent and the
     * root providers.
     */
    private final class BrowseFragmentSubcomponentImpl implements CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent {
      /**
       * The fragment argument is not stored; the instance to inject arrives later through
       * inject().
       */
      private BrowseFragmentSubcomponentImpl(BrowseFragment fragment) {
      }

      @Override
      public void inject(BrowseFragment fragment) {
        injectBrowseFragment(fragment);
      }

      /**
       * Sets the base-fragment injector before the BrowseFragment fields, mirroring the
       * superclass-first order used for the activity.
       */
      @CanIgnoreReturnValue
      private BrowseFragment injectBrowseFragment(BrowseFragment instance) {
        // The fragment gets the activity subcomponent's dispatching injector, so any object it
        // injects is resolved against the activity-level factory map.
        BaseFragment_MembersInjector.injectInjector(instance, CreatePlaylistActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        // The DaggerAppComponent.this qualifier skips two enclosing levels to reach the root's
        // analytics provider.
        BrowseFragment_MembersInjector.injectAnalytics(instance, DaggerAppComponent.this.analyticsProvider.get());
        BrowseFragment_MembersInjector.injectNavController(instance, DaggerAppComponent.this.navigationControllerProvider.get());
        return instance;
      }
    }

    /**
     * Builds a fresh BrowseFragment subcomponent for each create call.
     */
    private final class BrowseFragmentSubcomponentFactory implements CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent.Factory {
      @Override
      public CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent create(
          BrowseFragment fragment) {
        // Dagger's check throws NullPointerException on a null fragment, before any subcomponent
        // is built.
        Preconditions.checkNotNull(fragment);
        return new BrowseFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Unlike the BrowseFragment subcomponent, this one owns per-fragment providers. They are
     * instance fields, so two AddSongsFragment subcomponents never share them.
     */
    private final class CPM_ASF_AddSongsFragmentSubcomponentImpl implements CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent {
      /**
       * Typed to the fragment itself, which lets other bindings in this subcomponent depend on the
       * fragment being injected.
       */
      private Provider<AddSongsFragment> arg0Provider;

      private Provider<AddSongsPresenter> addSongsPresenterProvider;

      /**
       * Nested factory for the MusicFilterFragment one level below AddSongsFragment; the map below
       * refers to this field under the MusicFilterFragment key.
       */
      private Provider<AddSongsFragment_Module_MusicFilterFragment.MusicFilterFragmentSubcomponent.Factory> musicFilterFragmentSubcomponentFactoryProvider;

      private Provider<MusicItem> musicToAddProvider;

      private Provider<PlaylistAction> playlistActionProvider;

      /**
       * Typed with ZinMusic, so only a songs presenter for that model type can be bound here.
       */
      private Provider<BaseSongsPresenter<ZinMusic>> baseSongsPresenterProvider;

      private Provider<FilterPresenter> filterPresenterProvider;

      /**
       * The fragment is used only during construction; it is not kept as a field of its own.
       */
      private CPM_ASF_AddSongsFragmentSubcomponentImpl(AddSongsFragment fragment) {

        // Sets up the provider fields before the factory hands the subcomponent out, so they are
        // populated by the time anything reads them.
        initialize(fragment);

      }

      /**
       * Builds a new immutable map on every call, keyed by the concrete class of each activity,
       * service, dialog and fragment. The 40 put calls match the expected size of 40, so the
       * builder never grows. ImmutableMap's builder throws IllegalArgumentException on a duplicate
       * key, so each class can appear only once.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
          ) {
        // The raw (Provider) casts are needed because each field is typed to its own subcomponent
        // Factory, and Java generics do not treat that as a Provider<AndroidInjector.Factory<?>>.
        // For example, injecting a MusicFilterFragment finds
        // musicFilterFragmentSubcomponentFactoryProvider under its class; get() on it yields the
        // factory that creates that fragment's subcomponent, which then injects it.
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(40).put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider).put(AddSongsFragment.class, (Provider) addSongsFragmentSubcomponentFactoryProvider).put(BrowseFragment.class, (Provider) browseFragmentSubcomponentFactoryProvider).put(MusicFilterFragment.class, (Provider) musicFilterFragmentSubcomponentFactoryProvider).build();
      }

      /**
       * Creates a new dispatching injector on each call from a freshly built class map. Callers
       * that need one repeatedly pay for rebuilding the map each time. An object whose class has
       * no entry cannot be injected through the result.
       */
      private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
        // The second map is for factories keyed by class name. It is empty here, so only the
        // class-keyed entries above can match.
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
      }
    }
  }
}
