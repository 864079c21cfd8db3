/*
 * Builds the app's object graph with Dagger. The outer component holds app-wide providers
 * (playlist DAO, UI scheduler, image helper, analytics) and providers of subcomponent factories
 * for activities, services, dialogs and the mini-player fragment. A factory rejects a null target
 * and builds a subcomponent around it, and that subcomponent's inject method writes dependencies
 * into the target's fields. Because the subcomponents are non-static inner classes, they read both
 * the outer component's providers and their enclosing subcomponent's providers directly. A map
 * from target class to factory provider feeds a DispatchingAndroidInjector, which picks a factory
 * by the runtime class of the object it is asked to inject.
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
 * Root implementation of AppComponent. Its provider fields are shared with every nested
 * subcomponent through the implicit outer-instance reference, so an object held by a scoped
 * provider here is the same across all activities and dialogs that read it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Read by the AddBreakDialog subcomponent, which passes a fresh DAO lookup to each presenter it
   * builds.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Used twice per AddBreakDialog injection: once for the presenter and once for the dialog's own
   * uiScheduler field.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Read when a PickImageDialog is injected, so that dialog gets its ImageHelper from the app-wide
   * graph rather than from its activity's subcomponent.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * Read both for the AddBreakDialog field and for the presenter built for that dialog.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Service subcomponent factories. Each sits in the dispatch map under its service class, so
   * injecting an AudioService resolves through this provider.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory>
      audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory>
      castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory>
      firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory>
      fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory>
      logoutServiceSubcomponentFactoryProvider;

  /**
   * Activity subcomponent factories, looked up in the dispatch map by the activity's class.
   * Keeping them behind providers means a factory is only asked for when an activity of that type
   * is injected.
   */
  private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory>
      adjustTempoActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory>
      soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory>
      addToPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory>
      appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory>
      audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent.Factory>
      createPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory>
      downloaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory>
      forgotPasswordActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory>
      loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MaintenanceActivity.MaintenanceActivitySubcomponent.Factory>
      maintenanceActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_MusicMigrationActivity.MusicMigrationActivitySubcomponent.Factory>
      musicMigrationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent.Factory>
      modifyPlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory>
      navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory>
      playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory>
      sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory>
      trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory>
      tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory>
      videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory>
      pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory>
      playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory>
      otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory>
      playlistReorderActivitySubcomponentFactoryProvider;

  /**
   * Entry point for SoundEffectActivity injection. A new ActivityCallbacksModule is made per call,
   * so two SoundEffectActivity instances never share an ActivityCallbacks object.
   */
  private final class SoundEffectActivitySubcomponentFactory implements ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory {
    @Override
    public ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent create(SoundEffectActivity activity) {
      // Throws NullPointerException on a null activity before any subcomponent state is built.
      Preconditions.checkNotNull(activity);
      // The activity is passed to the subcomponent but not stored there, since no binding inside
      // it needs the activity.
      return new SoundEffectActivitySubcomponentImpl(new ActivityCallbacksModule(), activity);
    }
  }

  /**
   * Subcomponent for AdjustTempoActivity. Besides the activity-level bindings, it holds factory
   * providers for the fragment and dialogs that can be injected while this activity is alive.
   */
  private final class AdjustTempoActivitySubcomponentImpl implements ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent {
    /**
     * Per-activity callbacks object, shared by dialogs injected through this subcomponent.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Provides the AdjustTempoActivity this subcomponent was created for.
     */
    private Provider<AdjustTempoActivity> arg0Provider;

    /**
     * Boxed Long because Provider takes a reference type; the playlist id bound for this activity.
     */
    private Provider<Long> playlistIdProvider;

    /**
     * The playlist item bound for this activity, for bindings that need the item being edited.
     */
    private Provider<PlaylistItem> playlistItemProvider;

    /**
     * Child factories for the mini-player fragment and the dialogs. They appear in the dispatch
     * map next to the activity and service entries so one injector covers all of them.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    /**
     * Both arguments go straight to initialize, which assigns the provider fields. The module is
     * not kept after that.
     */
    private AdjustTempoActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        AdjustTempoActivity activityParam) {
      initialize(activityCallbacksModuleParam, activityParam);

    }

    /**
     * A new injector is built on each call, wrapping the class-keyed map below and an empty
     * string-keyed map, so every lookup is by class.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Builds a 37-entry map: 24 activities, 5 services, 7 dialogs and the mini-player fragment.
     * builderWithExpectedSize(37) presizes for exactly that count, and ImmutableMap.build throws
     * IllegalArgumentException if the same class is put twice. The raw Provider casts are needed
     * because a Provider of a concrete Factory subtype is not a
     * Provider<AndroidInjector.Factory<?>> under Java's invariant generics.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Example trace: when a FeedbackDialog is injected, the dispatching injector looks up
      // FeedbackDialog.class, takes feedbackDialogSubcomponentFactoryProvider, gets its factory
      // and creates the dialog's subcomponent. A class that is not a key here cannot be injected
      // through this injector.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider).build();
    }
  }

  /**
   * Subcomponent for SoundEffectActivity. It holds the activity-scoped ActivityCallbacks and hosts
   * the PickImage and AddBreak dialog subcomponents, which read that callbacks provider directly.
   */
  private final class SoundEffectActivitySubcomponentImpl implements ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private SoundEffectActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        SoundEffectActivity activityParam) {
      // DoubleCheck turns the module factory into a lazily created, thread-safe single instance
      // for this subcomponent. Repeated get() calls, such as several dialog injections, return the
      // same ActivityCallbacks.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));

    }

    /**
     * Creates PickImageDialog subcomponents under a SoundEffectActivity subcomponent, so the
     * dialog sees that activity's callbacks.
     */
    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog dialog) {
        // Throws NullPointerException for a null dialog.
        Preconditions.checkNotNull(dialog);
        return new PickImageDialogSubcomponentImpl(dialog);
      }
    }

    /**
     * Holds no state: the dialog passed in is unused because both of its dependencies come from
     * enclosing providers.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog dialogParam) {

      }

      /**
       * Returns the same instance it was given. The annotation lets inject discard that return
       * value without a warning.
       */
      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        // Resolved from the outer component, which makes ImageHelper app-wide rather than
        // per-activity.
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        // Resolved from the enclosing SoundEffectActivity subcomponent's DoubleCheck provider, so
        // the dialog and its activity share one ActivityCallbacks.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }

      /**
       * Only effect is to set the two fields; nothing is created for the dialog beyond what the
       * providers return.
       */
      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }
    }

    /**
     * Each call pairs a new AddBreakDialog.Module with the dialog, so the playlist id and item are
     * worked out per dialog instance.
     */
    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog dialog) {
        // Throws NullPointerException for a null dialog before a module is created.
        Preconditions.checkNotNull(dialog);
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), dialog);
      }
    }

    /**
     * Keeps both the module and the dialog, because the playlist id and item are derived from the
     * dialog only when injection runs, not at construction.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      private final AddBreakDialog.Module module;

      private final AddBreakDialog arg0;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module moduleParam,
          AddBreakDialog arg0Param) {
        // The dialog is stored as the argument for the module's provider methods below.
        this.arg0 = arg0Param;
        this.module = moduleParam;

      }

      /**
       * Builds a new presenter on every call with five arguments in this order: DAO, playlist id,
       * playlist item, analytics, UI scheduler. Nothing is cached, so each injection gets its own
       * presenter.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      /**
       * Goes through the generated static factory method, which calls the module's provider method
       * with the stored dialog.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * Calls the module directly with the stored dialog. Whatever the module reads from the
       * dialog must be in place when inject runs.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Sets analytics first, then the presenter, then the UI scheduler. The presenter is built
       * here, so the DAO, analytics and scheduler providers are all read at injection time.
       */
      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }

      /**
       * Called by the dispatching injector after this subcomponent is created for the dialog. The
       * dialog's fields are only filled once this returns.
       */
      @Override
      public void inject(AddBreakDialog dialog) {
        injectAddBreakDialog(dialog);
      }
    }
  }
}
