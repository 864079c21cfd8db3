/*
 * Wires the app's activities, services, dialogs and a fragment to their dependencies through one
 * application-level component that holds shared providers for the UI scheduler, analytics,
 * playlist storage and image help. Each screen type has a subcomponent factory, and calling create
 * with the screen instance yields a subcomponent whose inject method pushes dependencies into that
 * instance. Dialog subcomponents are nested inside an activity subcomponent, so they read both the
 * activity-level ActivityCallbacks and the application-level providers of the enclosing objects. A
 * per-activity map from class to factory provider feeds a DispatchingAndroidInjector, which picks
 * a factory by the runtime class of whatever is being injected.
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
import com.qualarel.zumba.shared.interfaces.MusicItem;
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
 * Implements AppComponent. Its provider fields are mutable references that nested classes read
 * lazily at injection time, so each must hold a value before any subcomponent's inject runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Scheduler that reaches AddBreakDialog twice, once as a presenter constructor argument and once
   * as a direct field injection.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  /**
   * Analytics source passed both to the AddBreakDialog presenter and straight into the dialog
   * itself.
   */
  private Provider<Analytics> analyticsProvider;

  /**
   * Playlist data access object; in the code shown only the AddBreakDialog presenter consumes it.
   */
  private Provider<PlaylistsDao> playlistsDaoProvider;

  /**
   * Supplies the ImageHelper that PickImageDialog receives on injection.
   */
  private Provider<ImageHelper> provideImageHelperProvider;

  /**
   * This and each following factory provider is registered in the class-keyed injector map under
   * its matching activity or service class, so the field's type decides which subcomponent a given
   * class resolves to.
   */
  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_DownloaderActivity.DownloaderActivitySubcomponent.Factory> downloaderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_LoginActivity.LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_ForgotPasswordActivity.ForgotPasswordActivitySubcomponent.Factory> forgotPasswordActivitySubcomponentFactoryProvider;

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

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

  /**
   * Service factories are keyed by service class in the same map as the activities, so one
   * dispatching injector covers both kinds.
   */
  private Provider<ServiceModule_AudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_CastService.CastRemoteDisplayServiceSubcomponent.Factory> castRemoteDisplayServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FirebaseInstanceService.FirebaseInstanceIDServiceSubcomponent.Factory> firebaseInstanceIDServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_FenmeLioJobService.FenmeLioJobServiceSubcomponent.Factory> fenmeLioJobServiceSubcomponentFactoryProvider;

  private Provider<ServiceModule_LogoutService.LogoutServiceSubcomponent.Factory> logoutServiceSubcomponentFactoryProvider;

  /**
   * Subcomponent built per TrimActivity. It owns one ActivityCallbacks provider that every dialog
   * subcomponent created inside it shares, and its inner classes reach both that field and the
   * outer component's providers.
   */
  private final class TrimActivitySubcomponentImpl implements ActivityModule_TrimActivity.TrimActivitySubcomponent {
    /**
     * Wrapped in DoubleCheck, so the first get creates the ActivityCallbacks and later gets on
     * this same subcomponent return that one instance; a new TrimActivity subcomponent starts with
     * a fresh one.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    private TrimActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam, TrimActivity trimActivityParam) {
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * Per-dialog subcomponent that assembles an AddBreakDialogPresenter from values the dialog's
     * module derives plus the shared application providers, each time injection runs.
     */
    private final class AddBreakDialogSubcomponentImpl implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent {
      /**
       * Dialog being injected; it is handed to the module's provider methods, which are called
       * only during injection, so the id and item reflect the dialog's state at inject time rather
       * than at create time.
       */
      private final AddBreakDialog arg0;

      private final AddBreakDialog.Module module;

      private AddBreakDialogSubcomponentImpl(AddBreakDialog.Module module, AddBreakDialog arg0) {
        this.arg0 = arg0;
        this.module = module;
      }

      /**
       * Asks the module on every call instead of caching, so each presenter built gets whatever id
       * the module returns at that moment.
       */
      private long getNamedLong() {
        return module.providePlaylistId(arg0);
      }

      /**
       * Goes through the static factory helper with the same module and dialog; like the id, the
       * item is recomputed on each call.
       */
      private PlaylistItem getNamedPlaylistItem() {
        return AddBreakDialog_Module_ProvidePlaylistSongsFactory.providePlaylistSongs(module, arg0);
      }

      /**
       * newInstance takes its arguments in a fixed order: DAO, playlist id, playlist item,
       * analytics, UI scheduler. A new presenter is created per call, so two inject calls on one
       * dialog give it two distinct presenters.
       */
      private AddBreakDialogPresenter getAddBreakDialogPresenter() {
        return AddBreakDialogPresenter_Factory.newInstance(playlistsDaoProvider.get(), getNamedLong(), getNamedPlaylistItem(), analyticsProvider.get(), provideUiSchedulerProvider.get());
      }

      @Override
      public void inject(AddBreakDialog dialog) {
        // Delegates to the helper that returns the instance; the return value is not needed here.
        injectAddBreakDialog(dialog);
      }

      @CanIgnoreReturnValue
      private AddBreakDialog injectAddBreakDialog(AddBreakDialog instance) {
        // Fields are set in order: analytics first, then the presenter, which itself pulls the
        // DAO, id, item, analytics and scheduler, then the scheduler. If any provider throws,
        // injection stops partway with the earlier fields already assigned.
        AddBreakDialog_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        // The presenter receives its own get() of analytics and scheduler; whether those match the
        // instances put into the dialog depends on how those providers are scoped.
        AddBreakDialog_MembersInjector.injectPresenter(instance, getAddBreakDialogPresenter());
        AddBreakDialog_MembersInjector.injectUiScheduler(instance, provideUiSchedulerProvider.get());
        return instance;
      }
    }

    /**
     * Factory the activity registers for AddBreakDialog; each create returns an independent
     * subcomponent.
     */
    private final class AddBreakDialogSubcomponentFactory implements DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory {
      @Override
      public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent create(AddBreakDialog addBreakDialog) {
        // A null dialog throws NullPointerException here, before any module or subcomponent is
        // built.
        Preconditions.checkNotNull(addBreakDialog);
        // A new AddBreakDialog.Module per dialog, so no module state carries over from one dialog
        // to the next.
        return new AddBreakDialogSubcomponentImpl(new AddBreakDialog.Module(), addBreakDialog);
      }
    }

    /**
     * Subcomponent for PickImageDialog that keeps no state of its own, so injection pulls
     * everything from the enclosing providers.
     */
    private final class PickImageDialogSubcomponentImpl implements DialogModule_PickImageDialog.PickImageDialogSubcomponent {
      private PickImageDialogSubcomponentImpl(PickImageDialog pickImageDialog) {
      }

      @Override
      public void inject(PickImageDialog dialog) {
        injectPickImageDialog(dialog);
      }

      @CanIgnoreReturnValue
      private PickImageDialog injectPickImageDialog(PickImageDialog instance) {
        PickImageDialog_MembersInjector.injectImageHelper(instance, provideImageHelperProvider.get());
        // Reads the TrimActivity subcomponent's memoized callbacks, so every PickImageDialog
        // injected under one trim activity shares the same ActivityCallbacks instance.
        PickImageDialog_MembersInjector.injectActivityCallbacks(instance, activityCallbacksProvider.get());
        return instance;
      }
    }

    private final class PickImageDialogSubcomponentFactory implements DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory {
      @Override
      public DialogModule_PickImageDialog.PickImageDialogSubcomponent create(PickImageDialog pickImageDialog) {
        // Rejects a null dialog with NullPointerException before building anything.
        Preconditions.checkNotNull(pickImageDialog);
        return new PickImageDialogSubcomponentImpl(pickImageDialog);
      }
    }
  }

  /**
   * Top-level factory for the trim activity. Each call supplies a new ActivityCallbacksModule,
   * which is what gives each activity its own callbacks instance.
   */
  private final class TrimActivitySubcomponentFactory implements ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory {
    @Override
    public ActivityModule_TrimActivity.TrimActivitySubcomponent create(TrimActivity trimActivity) {
      // A null activity fails fast with NullPointerException.
      Preconditions.checkNotNull(trimActivity);
      return new TrimActivitySubcomponentImpl(new ActivityCallbacksModule(), trimActivity);
    }
  }

  /**
   * Subcomponent per AddToPlaylistActivity. Beyond its own callbacks, music item and dialog
   * factories, it exposes a dispatching injector that spans every activity, service, dialog and
   * the mini player.
   */
  private final class AddToPlaylistActivitySubcomponentImpl implements ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent {
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Provider of the activity instance itself, letting activity-bound values such as the music
     * item be derived from it.
     */
    private Provider<AddToPlaylistActivity> arg0Provider;

    private Provider<MusicItem> provideMusicItemProvider;

    /**
     * Factory providers from here down are held at activity level, so the dialogs and mini player
     * resolve against this subcomponent rather than the application component.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    /**
     * Provider fields are set up through initialize from the constructor, and the map builder
     * below reads them, so the map must only be built after construction completes.
     */
    private AddToPlaylistActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam, AddToPlaylistActivity addToPlaylistActivityParam) {
      initialize(activityCallbacksModuleParam, addToPlaylistActivityParam);
    }

    /**
     * Builds a new immutable map on every call, keyed by class. Activity and service entries come
     * from the outer component, while dialog and mini player entries come from this subcomponent.
     * Guava's builder throws on build if a key repeats, so each class may appear only once.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The expected size of 37 equals the entries put: 24 activities, 5 services, 7 dialogs and 1
      // fragment. The raw Provider casts let providers of specific subcomponent factory types sit
      // under the shared Provider<AndroidInjector.Factory<?>> value type.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(NavigationActivity.class, (Provider) navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider).build();
    }

    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // Passes the class-keyed map first and an empty map for string-keyed factories, so lookups
      // resolve only by class, and a class missing from the map cannot be injected through this
      // injector. Each call yields a new injector over a newly built map.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
    }
  }
}
