/*
 * Wires the app's object graph with Dagger's Android injection. The top-level component keeps one
 * provider per activity or service subcomponent factory, plus a shared AppPreferences provider.
 * Per-screen subcomponents are inner classes, so they read those fields directly. Each factory
 * rejects a null screen instance and then builds its subcomponent; activity factories pass in a
 * fresh ActivityCallbacksModule. The music-migration subcomponent merges the top-level activity
 * and service factories with its own dialog and mini-player factories into one class-keyed map,
 * feeds that map to a DispatchingAndroidInjector, and builds MusicMigrationPresenter from
 * providers on demand.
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
import com.qualarel.zumba.dao.LocalMusicDao;
import com.qualarel.zumba.dao.MusicMigrationDao;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.migration.MusicMigrationPresenter;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.preferences.AppPreferences;
import com.qualarel.zumba.preferences.UserPreferences;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * Root component behind AppComponent. Its private provider fields hold the factories that the
 * inner subcomponents publish in their injector maps, so every field a map reads must hold a
 * provider before that map is built, because ImmutableMap rejects null values with a
 * NullPointerException.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Factory provider for NavigationActivity subcomponents, published in the map under
   * NavigationActivity.class; the remaining activity fields follow the same one-class-one-factory
   * pattern.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  /**
   * Published under VideoPlayerActivity.class even though its module class name is spelled
   * differently; the map key, not the module name, decides which activity it injects.
   */
  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  /**
   * Service-side factory published under CastRemoteDisplayService.class; services share the same
   * class-keyed map as activities, so one injector serves both kinds.
   */
  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory>
      whatsNewTipsActivitySubcomponentFactoryProvider;

  /**
   * Factory provider for AudioService subcomponents; the services block holds five fields, each
   * keyed by its service class in the map.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory>
      webViewActivitySubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  /**
   * Shared preferences provider, read directly by the inner music-migration subcomponent when it
   * assembles its presenter, so every presenter built draws from this one provider.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Subcomponent for TipActivity. It nests a factory for PickImageDialog subcomponents, so dialogs
   * opened from this activity are built in the activity's own subcomponent scope.
   */
  private final class TipActivitySubcomponentImpl
      implements ActivityModule_TipActivity.TipActivitySubcomponent {

    /**
     * Non-static inner factory, so each instance keeps a reference to the enclosing TipActivity
     * subcomponent and the dialog subcomponent it creates can reach that scope's bindings.
     */
    private final class PickImageDialogSubcomponentFactory
        implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(
          PickImageDialog pickImageDialog) {
        // Fails fast with a NullPointerException, so a dialog subcomponent is never built around a
        // null dialog instance.
        Preconditions.checkNotNull(pickImageDialog);
        // A new subcomponent is created on every call, so two PickImageDialog instances never
        // share one subcomponent.
        return new PickImageDialogSubcomponentImpl(pickImageDialog);
      }
    }
  }

  /**
   * Factory registered for TipActivity.class; the dispatching injector looks this up when a
   * TipActivity asks to be injected.
   */
  private final class TipActivitySubcomponentFactory
      implements ActivityModule_TipActivity.TipActivitySubcomponent.Factory {
    @Override
    public ActivityModule_TipActivity.TipActivitySubcomponent create(TipActivity tipActivity) {
      // A null activity stops here with a NullPointerException before any module or subcomponent
      // is created.
      Preconditions.checkNotNull(tipActivity);
      // Each call makes its own ActivityCallbacksModule, so callbacks bound for one TipActivity
      // instance are not shared with another instance of the same activity.
      return new TipActivitySubcomponentImpl(new ActivityCallbacksModule(), tipActivity);
    }
  }

  /**
   * Subcomponent for MusicMigrationActivity. It owns the dialog and mini-player factory providers
   * and combines them with the root's activity and service factories into its injector map.
   */
  private final class MusicMigrationActivitySubcomponentImpl
      implements ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent {
    /**
     * Provider for activity callbacks, scoped to this subcomponent because the constructor
     * receives an ActivityCallbacksModule alongside the activity.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Factory provider for the mini-player fragment, keyed under MiniPlayerFragment.class so
     * fragments hosted by this activity can be injected through its dispatching injector.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>
        miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * Dialog factory providers start here; each of the seven dialog fields is keyed by its dialog
     * class in the map and lives only in this subcomponent, not in the root.
     */
    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>
        addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>
        removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>
        pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>
        editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>
        crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>
        soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>
        feedbackDialogSubcomponentFactoryProvider;

    /**
     * Private constructor called with the module and the activity; setup is delegated to
     * initialize, which receives both, so the provider fields the map and presenter read are
     * populated during construction.
     */
    private MusicMigrationActivitySubcomponentImpl(
        ActivityCallbacksModule module, MusicMigrationActivity activity) {
      initialize(module, activity);
    }

    /**
     * Builds the class-to-factory map used for injection dispatch. Worked count: 24 activities, 5
     * services, 7 dialogs and 1 fragment give 37 entries. Adding an injectable screen needs a new
     * put here; a class with no entry finds no factory when injection is requested.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 37 passed to builderWithExpectedSize only presizes the builder and does not limit the
      // entry count. The raw Provider casts are needed because Provider of a specific subcomponent
      // factory is not a Provider of AndroidInjector.Factory under Java's invariant generics.
      // Putting the same class twice makes build throw IllegalArgumentException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(
              37)
          .put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider)
          .put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider)
          .put(PlaylistTipsActivity.class,
              (Provider) playlistTipsActivitySubcomponentFactoryProvider)
          .put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider)
          .put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider)
          .put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider)
          .put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider)
          .put(ForgotPasswordActivity.class,
              (Provider) forgotPasswordActivitySubcomponentFactoryProvider)
          .put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider)
          .put(MaintenanceActivity.class,
              (Provider) maintenanceActivitySubcomponentFactoryProvider)
          .put(MusicMigrationActivity.class,
              (Provider) musicMigrationActivitySubcomponentFactoryProvider)
          .put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider)
          .put(AddToPlaylistActivity.class,
              (Provider) addToPlaylistActivitySubcomponentFactoryProvider)
          .put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider)
          .put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider)
          .put(SoundEffectActivity.class,
              (Provider) soundEffectActivitySubcomponentFactoryProvider)
          .put(CreatePlaylistActivity.class,
              (Provider) createPlaylistActivitySubcomponentFactoryProvider)
          .put(SharePlaylistActivity.class,
              (Provider) sharePlaylistActivitySubcomponentFactoryProvider)
          .put(ModifyPlaylistActivity.class,
              (Provider) modifyPlaylistActivitySubcomponentFactoryProvider)
          .put(WhatsNewTipsActivity.class,
              (Provider) whatsNewTipsActivitySubcomponentFactoryProvider)
          .put(OtherDevicePlayingActivity.class,
              (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)
          .put(PlaylistReorderActivity.class,
              (Provider) playlistReorderActivitySubcomponentFactoryProvider)
          .put(PlaylistVolumeActivity.class,
              (Provider) playlistVolumeActivitySubcomponentFactoryProvider)
          .put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider)
          .put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider)
          .put(CastRemoteDisplayService.class,
              (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)
          .put(FirebaseInstanceIDService.class,
              (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)
          .put(FenmeLioJobService.class,
              (Provider) fenmeLioJobServiceSubcomponentFactoryProvider)
          .put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider)
          .put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider)
          .put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider)
          .put(RemovePlaylistDialog.class,
              (Provider) removePlaylistDialogSubcomponentFactoryProvider)
          .put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider)
          .put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider)
          .put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider)
          .put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider)
          .put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Creates a new injector, and through the call a new map, on every invocation. The second
     * argument is an empty string-keyed map, so dispatch relies only on the class keys built
     * above.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The first map is the class-keyed factory map and the second is the empty name-keyed map;
      // swapping them would leave every class lookup empty.
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }

    /**
     * Returns a new MusicMigrationPresenter on each call rather than caching one. Its dependencies
     * come from provider get calls, so their lifetimes depend on how those providers are scoped.
     */
    private MusicMigrationPresenter getMusicMigrationPresenter() {
      // Arguments follow the constructor's order: migration DAO, local music DAO, app preferences,
      // user preferences, then the UI scheduler. Each cast narrows a provider result to the exact
      // parameter type.
      return new MusicMigrationPresenter(
          (MusicMigrationDao) musicMigrationDaoProvider.get(),
          (LocalMusicDao) localMusicDaoProvider.get(),
          (AppPreferences) appPreferencesProvider.get(),
          (UserPreferences) userPreferencesProvider.get(),
          (Scheduler) provideUiSchedulerProvider.get());
    }
  }
}
