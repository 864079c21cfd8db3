/*
 * Wires dependencies for the app's activities, services, dialogs and a fragment through a root
 * component that keeps one provider field per subcomponent factory, plus shared bindings such as
 * analytics, the playlists DAO, an image helper and an rx Scheduler. An activity-level
 * subcomponent is built by a factory that null-checks the activity and pairs it with a fresh
 * ActivityCallbacksModule. Inside it, dialog factories build further nested subcomponents, whose
 * inject methods pull values from both the enclosing subcomponent and the root component. The
 * reorder subcomponent assembles a class-keyed map of factory providers and wraps it in a
 * DispatchingAndroidInjector, which picks a factory by the runtime class of the object being
 * injected.
 */
package com.qualarel.zumba.dagger;
import com.qualarel.zumba.analytics.Analytics;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.AudioService;
import com.qualarel.zumba.audio.download.preview.DownloaderActivity;
import com.qualarel.zumba.audio.model.PlaylistItem;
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
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dao.PlaylistsDao;
import com.qualarel.zumba.firebase.FirebaseInstanceIDService;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.miniplayer.MiniPlayerFragment;
import com.qualarel.zumba.player.AudioPlayerActivity;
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
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.dialog.CrossfadeDialog;
import com.qualarel.zumba.view.feedback.FeedbackDialog;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialogPresenter_Factory;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_MembersInjector;
import com.qualarel.zumba.view.playlist.addbreak.AddBreakDialog_Module_ProvidePlaylistSongsFactory;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectDialog;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.edit.EditPlaylistDialog;
import com.qualarel.zumba.view.playlist.edit.ModifyPlaylistActivity;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog;
import com.qualarel.zumba.view.playlist.pickimage.PickImageDialog_MembersInjector;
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
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;

import javax.inject.Provider;
import rx.Scheduler;

/**
 * The raw (Provider) casts in the injector map below need both unchecked and rawtypes suppressed
 * to compile without warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each field named ...SubcomponentFactoryProvider yields the factory that builds a per-instance
  // subcomponent for one activity or service class; these are the values keyed by class in the
  // injector map.
  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

  // Shared with nested subcomponents: the add-break dialog and its presenter both read analytics
  // from here.
  private Provider<Analytics> analyticsProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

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

  // Read only by the add-break presenter among the shown code; each presenter gets the value from
  // a fresh get() call.
  private Provider<PlaylistsDao> playlistsDaoProvider;

  private Provider<ImageHelper> provideImageHelperProvider;

  // Same Scheduler provider feeds both the add-break presenter's constructor and the dialog's own
  // uiScheduler member.
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  // Invoked once per activity instance; every call makes a new ActivityCallbacksModule, so two
  // activities never share callbacks through this path.
  private final class PlaylistVolumeActivitySubcomponentFactory implements ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent create(
        PlaylistVolumeActivity playlistVolumeActivity) {
      // A null activity throws NullPointerException here, before any subcomponent or module is
      // built.
      Preconditions.checkNotNull(playlistVolumeActivity);
      return new PlaylistVolumeActivitySubcomponentImpl(new ActivityCallbacksModule(), playlistVolumeActivity);
    }
  }

  // Per-activity scope for the reorder screen: holds providers for the activity, a session id, a
  // playlist id, callbacks, and the factories of its dialogs and mini-player fragment.
  private final class PlaylistReorderActivitySubcomponentImpl implements ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent {
    private Provider<PlaylistReorderActivity> arg0Provider;

    private Provider<String> sessionIdProvider;

    private Provider<Long> playlistIdProvider;

    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private PlaylistReorderActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        PlaylistReorderActivity playlistReorderActivityParam) {

      // initialize must fill the provider fields before the map getter runs, because the map reads
      // them; ImmutableMap rejects a null value with a NullPointerException.
      initialize(activityCallbacksModuleParam, playlistReorderActivityParam);

    }

    /**
     * The map holds 37 entries (24 activities, 5 services, 7 dialogs, 1 fragment), matching the
     * expected-size hint so the builder does not grow. Each field is a Provider of a specific
     * Factory subtype, which Java generics will not accept as
     * Provider<AndroidInjector.Factory<?>>, hence the raw casts. Adding the same class twice makes
     * build() throw IllegalArgumentException.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new injector and map on each call; the empty string-keyed map means lookups go only
     * by class. Example: injecting a CrossfadeDialog finds
     * crossfadeDialogSubcomponentFactoryProvider, calls get() for its factory, and the resulting
     * subcomponent injects the dialog; inject fails for a class absent from the map.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }

  // Scope for the volume screen: it keeps only the callbacks provider, which its nested dialog
  // subcomponents read directly.
  private final class PlaylistVolumeActivitySubcomponentImpl implements ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private PlaylistVolumeActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        PlaylistVolumeActivity playlistVolumeActivityParam) {
      // DoubleCheck memoizes with double-checked locking. The first get() calls the module
      // factory, and every later get() returns that same ActivityCallbacks, so two
      // PickImageDialogs injected under this activity receive one shared instance.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * Builds one subcomponent per PickImageDialog instance.
     */
    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(
          PickImageDialog pickImageDialog) {
        // A null dialog throws NullPointerException instead of producing a subcomponent.
        Preconditions.checkNotNull(pickImageDialog);
        return new PickImageDialogSubcomponentImpl(pickImageDialog);
      }
    }

    /**
     * Each call creates a new AddBreakDialog.Module, so module state is not carried from one
     * dialog to the next.
     */
    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(
          AddBreakDialog addBreakDialog) {
        Preconditions.checkNotNull(addBreakDialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), addBreakDialog);
      }
    }

    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      /**
       * Nothing is stored here: injection draws only on the enclosing providers, not on the dialog
       * passed at construction.
       */
      private PickImageDialogSubcomponentImpl(PickImageDialog pickImageDialog) {
      }

      @Override
      public void inject(PickImageDialog pickImageDialog) {
        injectPickImageDialog(pickImageDialog);
      }

      /**
       * Returns the instance so a caller could chain it; inject ignores the result.
       */
      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        // The image helper comes from the root component and the callbacks from the enclosing
        // volume subcomponent's memoized provider, so the callbacks object matches the one other
        // dialogs of the same activity get.
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      /**
       * The module and the dialog are kept so the playlist item can be derived later, when the
       * presenter is built.
       */
      private final AddBreakDialog.Module module;

      private final AddBreakDialog addBreakDialog;

      /**
       * Recomputed on every call from the module and the dialog captured at construction, not from
       * the instance later handed to inject.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, addBreakDialog);
      }

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module moduleParam,
          AddBreakDialog addBreakDialogParam) {
        this.module = moduleParam;
        this.addBreakDialog = addBreakDialogParam;
      }

      /**
       * Makes a new presenter each call, passing the DAO, a Long, the playlist item, analytics and
       * the scheduler in constructor order; two calls give two separate presenters.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog addBreakDialog) {
        injectAddBreakDialog(addBreakDialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Members are set in this order: analytics, then presenter, then scheduler. Analytics is
        // fetched here and again inside getAddBreakDialogPresenter, each through its own get()
        // call.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }
  }
}
