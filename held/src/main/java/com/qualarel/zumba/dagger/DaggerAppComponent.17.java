/*
 * Builds the app's dependency graph. The outer component holds one provider per activity or
 * service subcomponent factory, plus a Context provider. The nested ModifyPlaylistActivity
 * subcomponent adds providers for the seven dialogs and the mini player fragment that the activity
 * can host. Its constructor runs initialize, which fills those providers and a memoized activity
 * callbacks provider, and its getters may only run after that. getImageCaptureManager assembles an
 * ImageCaptureManager from app-wide providers, a new FileHelper and the shared callbacks. The
 * injector getter maps 37 classes to factories and wraps the map in a DispatchingAndroidInjector,
 * which picks a factory by the runtime class of the object being injected.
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
import com.qualarel.zumba.utils.FileHelper;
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
import com.qualarel.zumba.view.playlist.pickimage.ImageCaptureManager;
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
import dagger.internal.DoubleCheck;
import java.util.Map;

import javax.inject.Provider;

/**
 * Unchecked and raw-type warnings are suppressed because the injector map casts each typed factory
 * provider to a raw Provider. Without the cast, the different Factory types could not share the
 * single Provider<AndroidInjector.Factory<?>> value type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // Each field of this kind supplies the factory for one activity or service subcomponent. The
  // nested subcomponent reads these fields through DaggerAppComponent.this every time it builds
  // its map, so they must already be set when that happens.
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

  private Provider<ActivityModule_NavigationActivity.NavigationActivitySubcomponent.Factory> navigationActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_OtherDevicePlayingActivity.OtherDevicePlayingActivitySubcomponent.Factory> otherDevicePlayingActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PdfViewerActivity.PdfViewerActivitySubcomponent.Factory> pdfViewerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistReorderActivity.PlaylistReorderActivitySubcomponent.Factory> playlistReorderActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistTipsActivity.PlaylistTipsActivitySubcomponent.Factory> playlistTipsActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_PlaylistVolumeActivity.PlaylistVolumeActivitySubcomponent.Factory> playlistVolumeActivitySubcomponentFactoryProvider;

  // Supplies the Context that getFileHelper hands to each new FileHelper.
  private Provider<Context> provideContextProvider;

  private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

  private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

  // Scopes bindings to one ModifyPlaylistActivity instance. On top of the app-wide graph, it owns
  // factory providers for the dialogs and the fragment shown inside that activity, and one
  // activity callbacks object that all of its ImageCaptureManagers share.
  private final class ModifyPlaylistActivitySubcomponentImpl implements ActivityModule_ModifyPlaylistActivity.ModifyPlaylistActivitySubcomponent {
    private ModifyPlaylistActivitySubcomponentImpl(ActivityCallbacksModule activityCallbacksModuleParam,
        ModifyPlaylistActivity arg0Param) {
      // Every provider field is filled here, before inject or any getter can run. The getters
      // dereference these fields directly, so building the map or an ImageCaptureManager before
      // this point would hit null.
      initialize(activityCallbacksModuleParam, arg0Param);
    }

    /**
     * The final parameters are captured by the providers created below. The module parameter stays
     * reachable through activityCallbacksProvider for the life of this subcomponent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ActivityCallbacksModule activityCallbacksModuleParam,
        final ModifyPlaylistActivity arg0Param) {
      // None of these anonymous providers caches anything, so each get() returns a new factory
      // object. Two lookups of PickImageDialog.class therefore yield two separate
      // PickImageDialogSubcomponentFactory instances.
      this.pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
          return new PickImageDialogSubcomponentFactory();
        }
      };
      // Same pattern as above: a new AddBreakDialogSubcomponentFactory on each get(), with no
      // shared state between calls.
      this.addBreakDialogSubcomponentFactoryProvider = new Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory get() {
          return new AddBreakDialogSubcomponentFactory();
        }
      };
      // A new RemovePlaylistDialogSubcomponentFactory is created on every get().
      this.removePlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory get() {
          return new RemovePlaylistDialogSubcomponentFactory();
        }
      };
      // A new EditPlaylistDialogSubcomponentFactory is created on every get().
      this.editPlaylistDialogSubcomponentFactoryProvider = new Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory get() {
          return new EditPlaylistDialogSubcomponentFactory();
        }
      };
      // A new CrossfadeDialogSubcomponentFactory is created on every get().
      this.crossfadeDialogSubcomponentFactoryProvider = new Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory get() {
          return new CrossfadeDialogSubcomponentFactory();
        }
      };
      // A new SoundEffectDialogSubcomponentFactory is created on every get().
      this.soundEffectDialogSubcomponentFactoryProvider = new Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory get() {
          return new SoundEffectDialogSubcomponentFactory();
        }
      };
      // A new FeedbackDialogSubcomponentFactory is created on every get().
      this.feedbackDialogSubcomponentFactoryProvider = new Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory>() {
        @Override
        public DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory get() {
          return new FeedbackDialogSubcomponentFactory();
        }
      };
      // Registers the mini player fragment here, next to the dialogs, so that a MiniPlayerFragment
      // hosted by this activity resolves through this subcomponent's map.
      this.miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
        @Override
        public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
          return new MiniPlayerFragmentSubcomponentFactory();
        }
      };
      // DoubleCheck.provider memoizes with double-checked locking. The first get() asks the module
      // factory for the callbacks object, and every later get() returns that same instance. As a
      // result, every ImageCaptureManager built by this subcomponent shares one callbacks object
      // instead of each receiving its own.
      this.activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(activityCallbacksModuleParam));
    }

    /**
     * Implements the subcomponent's inject contract for one activity by passing it straight to
     * injectModifyPlaylistActivity.
     */
    @Override
    public void inject(ModifyPlaylistActivity activity) {
      injectModifyPlaylistActivity(activity);
    }

    /**
     * Returns a new ImageCaptureManager on every call; nothing here caches the result. The image
     * helper, playlists DAO and analytics come from app-level providers, the FileHelper is always
     * a new one, and the callbacks are the memoized instance from initialize.
     */
    private ImageCaptureManager getImageCaptureManager() {
      return new ImageCaptureManager(DaggerAppComponent.this.provideImageHelperProvider.get(), DaggerAppComponent.this.playlistsDaoProvider.get(), getFileHelper(), DaggerAppComponent.this.analyticsProvider.get(), activityCallbacksProvider.get(), arg0);
    }

    /**
     * Creates a new FileHelper on each call, wrapping whatever Context provideContextProvider
     * returns at that moment.
     */
    private FileHelper getFileHelper() {
      return new FileHelper(DaggerAppComponent.this.provideContextProvider.get());
    }

    /**
     * The map is rebuilt on each call. The expected size of 37 matches the entries exactly: 24
     * activities, 5 services, 7 dialogs and 1 fragment. Activity and service entries read the
     * outer component's providers, while dialog and fragment entries use this subcomponent's own
     * fields.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // Example: injecting a CrossfadeDialog looks up CrossfadeDialog.class, gets
      // crossfadeDialogSubcomponentFactoryProvider, and calls get() to produce a new
      // CrossfadeDialogSubcomponentFactory. The keys must stay distinct, because Guava's
      // ImmutableMap builder throws IllegalArgumentException on a duplicate key. A null value also
      // fails build() with NullPointerException, so every provider field referenced here must be
      // set first.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(37).put(NavigationActivity.class, ((Provider) DaggerAppComponent.this.navigationActivitySubcomponentFactoryProvider)).put(VideoPlayerActivity.class, ((Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider)).put(PlaylistTipsActivity.class, ((Provider) DaggerAppComponent.this.playlistTipsActivitySubcomponentFactoryProvider)).put(AudioPlayerActivity.class, ((Provider) DaggerAppComponent.this.audioPlayerActivitySubcomponentFactoryProvider)).put(AppUpdateActivity.class, ((Provider) DaggerAppComponent.this.appUpdateActivitySubcomponentFactoryProvider)).put(DownloaderActivity.class, ((Provider) DaggerAppComponent.this.downloaderActivitySubcomponentFactoryProvider)).put(LoginActivity.class, ((Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider)).put(ForgotPasswordActivity.class, ((Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentFactoryProvider)).put(WebViewActivity.class, ((Provider) DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider)).put(MaintenanceActivity.class, ((Provider) DaggerAppComponent.this.maintenanceActivitySubcomponentFactoryProvider)).put(MusicMigrationActivity.class, ((Provider) DaggerAppComponent.this.musicMigrationActivitySubcomponentFactoryProvider)).put(TipActivity.class, ((Provider) DaggerAppComponent.this.tipActivitySubcomponentFactoryProvider)).put(AddToPlaylistActivity.class, ((Provider) DaggerAppComponent.this.addToPlaylistActivitySubcomponentFactoryProvider)).put(TrimActivity.class, ((Provider) DaggerAppComponent.this.trimActivitySubcomponentFactoryProvider)).put(AdjustTempoActivity.class, ((Provider) DaggerAppComponent.this.adjustTempoActivitySubcomponentFactoryProvider)).put(SoundEffectActivity.class, ((Provider) DaggerAppComponent.this.soundEffectActivitySubcomponentFactoryProvider)).put(CreatePlaylistActivity.class, ((Provider) DaggerAppComponent.this.createPlaylistActivitySubcomponentFactoryProvider)).put(SharePlaylistActivity.class, ((Provider) DaggerAppComponent.this.sharePlaylistActivitySubcomponentFactoryProvider)).put(ModifyPlaylistActivity.class, ((Provider) DaggerAppComponent.this.modifyPlaylistActivitySubcomponentFactoryProvider)).put(WhatsNewTipsActivity.class, ((Provider) DaggerAppComponent.this.whatsNewTipsActivitySubcomponentFactoryProvider)).put(OtherDevicePlayingActivity.class, ((Provider) DaggerAppComponent.this.otherDevicePlayingActivitySubcomponentFactoryProvider)).put(PlaylistReorderActivity.class, ((Provider) DaggerAppComponent.this.playlistReorderActivitySubcomponentFactoryProvider)).put(PlaylistVolumeActivity.class, ((Provider) DaggerAppComponent.this.playlistVolumeActivitySubcomponentFactoryProvider)).put(PdfViewerActivity.class, ((Provider) DaggerAppComponent.this.pdfViewerActivitySubcomponentFactoryProvider)).put(AudioService.class, ((Provider) DaggerAppComponent.this.audioServiceSubcomponentFactoryProvider)).put(CastRemoteDisplayService.class, ((Provider) DaggerAppComponent.this.castRemoteDisplayServiceSubcomponentFactoryProvider)).put(FirebaseInstanceIDService.class, ((Provider) DaggerAppComponent.this.firebaseInstanceIDServiceSubcomponentFactoryProvider)).put(FenmeLioJobService.class, ((Provider) DaggerAppComponent.this.fenmeLioJobServiceSubcomponentFactoryProvider)).put(LogoutService.class, ((Provider) DaggerAppComponent.this.logoutServiceSubcomponentFactoryProvider)).put(PickImageDialog.class, ((Provider) pickImageDialogSubcomponentFactoryProvider)).put(AddBreakDialog.class, ((Provider) addBreakDialogSubcomponentFactoryProvider)).put(RemovePlaylistDialog.class, ((Provider) removePlaylistDialogSubcomponentFactoryProvider)).put(EditPlaylistDialog.class, ((Provider) editPlaylistDialogSubcomponentFactoryProvider)).put(CrossfadeDialog.class, ((Provider) crossfadeDialogSubcomponentFactoryProvider)).put(SoundEffectDialog.class, ((Provider) soundEffectDialogSubcomponentFactoryProvider)).put(FeedbackDialog.class, ((Provider) feedbackDialogSubcomponentFactoryProvider)).put(MiniPlayerFragment.class, ((Provider) miniPlayerFragmentSubcomponentFactoryProvider)).build();
    }

    /**
     * Wraps the class-keyed map in a DispatchingAndroidInjector. When asked to inject an object,
     * it takes the object's runtime class, finds that class's factory provider, builds an
     * AndroidInjector and injects the object with it. A class that is not among the 37 keys has no
     * factory and cannot be injected through it.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      // The second, string-keyed map is passed empty, so resolution rests entirely on the
      // class-keyed map built above.
      return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }
  }
}
