/*
 * Wires the app's dependency graph so that each activity, service, dialog and fragment class can
 * be matched to the factory that builds its injector. The outer class holds one provider field per
 * activity or service subcomponent factory, plus a provider of waveform URL DAOs. The nested
 * subcomponent serves a single TrimActivity. Its constructor runs initialize, which sets every
 * provider before inject can be called. From there the class-keyed injector map, the presenter and
 * the file helpers draw on both the outer component's providers and the ones that belong to the
 * activity.
 */
package com.qualarel.zumba.dagger;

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
import com.qualarel.zumba.dagger.modules.ActivityModule_WebViewActivity;
import com.qualarel.zumba.dagger.modules.ActivityModule_WhatsNewTipsActivity;
import com.qualarel.zumba.dagger.modules.BaseActivityModule_MiniPlayer;
import com.qualarel.zumba.dagger.modules.ServiceModule_AudioService;
import com.qualarel.zumba.dagger.modules.ServiceModule_CastService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FirebaseInstanceService;
import com.qualarel.zumba.dagger.modules.ServiceModule_LogoutService;
import com.qualarel.zumba.dagger.modules.ServiceModule_FenmeLioJobService;
import com.qualarel.zumba.dao.MusicWaveformUrlDaos;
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
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.utils.ScreenshotUtils;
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
import com.qualarel.zumba.view.playlist.trim.TrimActivityPresenter;
import com.qualarel.zumba.view.playlist.trim.TrimActivityPresenter_Factory;
import com.qualarel.zumba.view.playlist.trim.TrimActivity_Module_ProvidePlaylistItemFactory;
import com.qualarel.zumba.view.playlist.trim.TrimActivity_Module_ProvideSongIdFactory;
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
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. The subcomponent factory providers declared here are read by name from
 * the nested subcomponent's injector map, under the activity and service classes they serve.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Like every field of the form xSubcomponentFactoryProvider below, this is looked up through
     * the class-keyed map built inside the subcomponent, not through a getter of its own.
     */
    private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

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

    /**
     * This is the one outer field here that is not a subcomponent factory. The trim presenter
     * reads it through DaggerAppComponent.this when it builds its dependencies.
     */
    private Provider<MusicWaveformUrlDaos> musicWaveformUrlDaosProvider;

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

    private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

    /**
     * An inner (non-static) class, so it can reach the outer component's providers through
     * DaggerAppComponent.this. Each instance is bound to the TrimActivity and
     * ActivityCallbacksModule passed to its constructor, so the providers scoped to the activity
     * that it caches belong to that one activity.
     */
    private final class TrimActivitySubcomponentImpl implements ActivityModule_TrimActivity.TrimActivitySubcomponent {
    /**
     * This and the six dialog factory providers below serve as map values for the dialog classes.
     * They can be shown on top of a TrimActivity and are injected through this subcomponent.
     */
    private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

    private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

    /**
     * Registered in the injector map under MiniPlayerFragment, so the mini player hosted in this
     * activity resolves its factory here.
     */
    private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

    /**
     * After initialize this is wrapped in DoubleCheck, so every get on this subcomponent returns
     * the same ActivityCallbacks instance.
     */
    private Provider<ActivityCallbacks> activityCallbacksProvider;

    /**
     * Always yields the activity given to the constructor. The two providers below derive their
     * values from it.
     */
    private Provider<TrimActivity> arg0Provider;

    /**
     * Gets its value from the activity through the module factory on the first get, then caches it
     * for the life of the subcomponent.
     */
    private Provider<PlaylistItem> providePlaylistItemProvider;

    /**
     * Boxed Long, memoized in the same way as the playlist item. Every presenter built by this
     * subcomponent therefore sees the same song id.
     */
    private Provider<Long> provideSongIdProvider;

    /**
     * Builds a new ImmutableMap on each call, with 37 entries: 24 activity classes, 5 service
     * classes, 7 dialog classes and MiniPlayerFragment. The expected size matches that count, so
     * the builder need not grow. The activity and service names resolve to the outer class's
     * fields, while the dialog and mini player names resolve to this subcomponent's fields. The
     * raw Provider casts are needed because Java generics are invariant: a Provider of a specific
     * Factory type cannot otherwise be stored as a Provider<AndroidInjector.Factory<?>>.
     * ImmutableMap's builder throws at build() if the same class key is put twice.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(NavigationActivity.class, ((Provider) navigationActivitySubcomponentFactoryProvider)).put(VideoPlayerActivity.class, ((Provider) videoPlayerActivitySubcomponentFactoryProvider)).put(PlaylistTipsActivity.class, ((Provider) playlistTipsActivitySubcomponentFactoryProvider)).put(AudioPlayerActivity.class, ((Provider) audioPlayerActivitySubcomponentFactoryProvider)).put(AppUpdateActivity.class, ((Provider) appUpdateActivitySubcomponentFactoryProvider)).put(DownloaderActivity.class, ((Provider) downloaderActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) loginActivitySubcomponentFactoryProvider)).put(ForgotPasswordActivity.class, ((Provider) forgotPasswordActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) webViewActivitySubcomponentFactoryProvider)).put(MaintenanceActivity.class, ((Provider) maintenanceActivitySubcomponentFactoryProvider)).put(MusicMigrationActivity.class, ((Provider) musicMigrationActivitySubcomponentFactoryProvider)).put(TipActivity.class, ((Provider) tipActivitySubcomponentFactoryProvider)).put(AddToPlaylistActivity.class, ((Provider) addToPlaylistActivitySubcomponentFactoryProvider)).put(TrimActivity.class, ((Provider) trimActivitySubcomponentFactoryProvider)).put(AdjustTempoActivity.class, ((Provider) adjustTempoActivitySubcomponentFactoryProvider)).put(SoundEffectActivity.class, ((Provider) soundEffectActivitySubcomponentFactoryProvider)).put(CreatePlaylistActivity.class, ((Provider) createPlaylistActivitySubcomponentFactoryProvider)).put(SharePlaylistActivity.class, ((Provider) sharePlaylistActivitySubcomponentFactoryProvider)).put(ModifyPlaylistActivity.class, ((Provider) modifyPlaylistActivitySubcomponentFactoryProvider)).put(WhatsNewTipsActivity.class, ((Provider) whatsNewTipsActivitySubcomponentFactoryProvider)).put(OtherDevicePlayingActivity.class, ((Provider) otherDevicePlayingActivitySubcomponentFactoryProvider)).put(PlaylistReorderActivity.class, ((Provider) playlistReorderActivitySubcomponentFactoryProvider)).put(PlaylistVolumeActivity.class, ((Provider) playlistVolumeActivitySubcomponentFactoryProvider)).put(PdfViewerActivity.class, ((Provider) pdfViewerActivitySubcomponentFactoryProvider)).put(AudioService.class, ((Provider) audioServiceSubcomponentFactoryProvider)).put(CastRemoteDisplayService.class, ((Provider) castRemoteDisplayServiceSubcomponentFactoryProvider)).put(FirebaseInstanceIDService.class, ((Provider) firebaseInstanceIDServiceSubcomponentFactoryProvider)).put(FenmeLioJobService.class, ((Provider) fenmeLioJobServiceSubcomponentFactoryProvider)).put(LogoutService.class, ((Provider) logoutServiceSubcomponentFactoryProvider)).put(PickImageDialog.class, ((Provider) pickImageDialogSubcomponentFactoryProvider)).put(AddBreakDialog.class, ((Provider) addBreakDialogSubcomponentFactoryProvider)).put(RemovePlaylistDialog.class, ((Provider) removePlaylistDialogSubcomponentFactoryProvider)).put(EditPlaylistDialog.class, ((Provider) editPlaylistDialogSubcomponentFactoryProvider)).put(CrossfadeDialog.class, ((Provider) crossfadeDialogSubcomponentFactoryProvider)).put(SoundEffectDialog.class, ((Provider) soundEffectDialogSubcomponentFactoryProvider)).put(FeedbackDialog.class, ((Provider) feedbackDialogSubcomponentFactoryProvider)).put(MiniPlayerFragment.class, ((Provider) miniPlayerFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * The second argument is an empty string-keyed map, so dispatch relies only on the class-keyed
     * map above. Each call rebuilds that map and wraps it in a new DispatchingAndroidInjector
     * instance.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Returns a new presenter on every call. Its arguments come in the order newInstance expects:
     * playlists DAO, playlist item, song id, waveform URL DAO and UI scheduler. The first and last
     * two come from the outer component, and the item and song id from this subcomponent. Because
     * those two are memoized, any number of presenters built here share one item and one id.
     * Reordering the arguments would fail to compile only when adjacent types differ.
     */
    private TrimActivityPresenter getTrimActivityPresenter() {
      return TrimActivityPresenter_Factory.newInstance(DaggerAppComponent.this.playlistsDaoProvider.get(), providePlaylistItemProvider.get(), provideSongIdProvider.get(), DaggerAppComponent.this.musicWaveformUrlDaosProvider.get(), DaggerAppComponent.this.provideUiSchedulerProvider.get());
    }

    /**
     * Builds a new FileHelper on each call from the outer component's context provider. Nothing is
     * cached, so callers do not share an instance.
     */
    private FileHelper getFileHelper() {
      return new FileHelper(DaggerAppComponent.this.provideContextProvider.get());
    }

    /**
     * Each call also creates its own FileHelper through getFileHelper. Two ScreenshotUtils
     * instances therefore never share a helper.
     */
    private ScreenshotUtils getScreenshotUtils() {
      return new ScreenshotUtils(getFileHelper());
    }

    /**
     * Does nothing but initialize, so all providers are assigned before the object is returned.
     * This is the precondition for getTrimActivityPresenter, the injector map and inject.
     */
    private TrimActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        TrimActivity activityParam) {
      initialize(activityCallbacksModuleParam, activityParam);
    }

    /**
     * Order matters here. Each create call captures the field's value at that moment. So
     * arg0Provider must be assigned before the playlist item and song id providers are created;
     * otherwise they would capture null and fail when first read.
     */
    private void initialize(ActivityCallbacksModule activityCallbacksModuleParam, TrimActivity activityParam) {
      // Each anonymous provider here returns a new factory object on every get, with no
      // memoization. A factory obtained on one lookup is never the same object as one obtained on
      // the next.
      this.pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      this.addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      this.removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      this.editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      this.crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      this.soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      this.feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck memoizes the module's factory with double-checked locking. The first get calls
      // the module, and later gets return that instance, even when called from several threads.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
      // InstanceFactory.create rejects a null instance, so building this subcomponent with a null
      // activity fails here rather than at the first lookup.
      this.arg0Provider = InstanceFactory.create(activityParam);
      // This and the next provider both read from arg0Provider. Both are memoized, so the activity
      // is consulted at most once for each value.
      this.providePlaylistItemProvider = DoubleCheck.provider(TrimActivity_Module_ProvidePlaylistItemFactory.create(arg0Provider));
      this.provideSongIdProvider = DoubleCheck.provider(TrimActivity_Module_ProvideSongIdFactory.create(arg0Provider));
    }

    /**
     * The activity values this subcomponent provides come from the constructor's activity, not
     * from this parameter. Passing a different TrimActivity here would inject it with the first
     * activity's playlist item and song id.
     */
    @Override
    public void inject(TrimActivity activity) {
      // Hands the activity to the member injection routine, which fills its fields from the
      // providers set up in initialize.
      injectTrimActivity(activity);
    }
  }
}
