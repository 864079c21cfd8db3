/*
 * Sets up the app's dependency graph for Dagger's Android injection. The outer component keeps one
 * provider of a subcomponent factory for each listed activity and service. The inner
 * CreatePlaylistActivitySubcomponentImpl builds the graph for one CreatePlaylistActivity: its
 * constructor stores the activity and calls initialize, which installs providers for seven dialog
 * factories, three fragment factories and a cached ActivityCallbacks. Its injector map merges the
 * outer component's 29 activity and service providers with its own 10, so fragments and dialogs
 * hosted by the activity go through one dispatcher. Helper methods combine outer providers, the
 * cached callbacks and the stored activity into new objects on each call.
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
import com.qualarel.zumba.utils.FileHelper;
import com.qualarel.zumba.utils.ImageHelper;
import com.qualarel.zumba.view.addsongs.AddSongsFragment;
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
import com.qualarel.zumba.view.playlist.create.BrowseFragment;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistActivity;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_AddSongsFragment;
import com.qualarel.zumba.view.playlist.create.CreatePlaylistModule_BrowseFragment;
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
 * Root component that holds the app-wide providers; inner subcomponents reach these fields through
 * DaggerAppComponent.this rather than copying them, so they read whatever value a field holds at
 * the moment of the call.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Each Provider field of this kind is read by name when a subcomponent builds its injector
     * map. Each one must therefore be assigned before that map is built, because Guava's
     * ImmutableMap builder throws NullPointerException when put is given a null value.
     */
    private Provider<ActivityModule_AddToPlaylistActivity.AddToPlaylistActivitySubcomponent.Factory> addToPlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AdjustTempoActivity.AdjustTempoActivitySubcomponent.Factory> adjustTempoActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AppUpdateActivity.AppUpdateActivitySubcomponent.Factory> appUpdateActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_AudioPlayerActivity.AudioPlayerActivitySubcomponent.Factory> audioPlayerActivitySubcomponentFactoryProvider;

    /**
     * Service factories sit in the same class-keyed map as the activity factories, so activities
     * and services are dispatched by one injector keyed on the component's class.
     */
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

    /**
     * Supplies the Context that getFileHelper passes into every new FileHelper; it is called once
     * per helper built, so any caching depends on how this provider is set up.
     */
    private Provider<Context> provideContextProvider;

    private Provider<ActivityModule_SharePlaylistActivity.SharePlaylistActivitySubcomponent.Factory> sharePlaylistActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_SoundEffectActivity.SoundEffectActivitySubcomponent.Factory> soundEffectActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_TipActivity.TipActivitySubcomponent.Factory> tipActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_TrimActivity.TrimActivitySubcomponent.Factory> trimActivitySubcomponentFactoryProvider;

    /**
     * The module is named ActivityModule_VidoePlayerActivity, while the subcomponent and map key
     * use VideoPlayerActivity. The field must keep pointing at that module's factory type for the
     * map entry to type-check through the raw cast.
     */
    private Provider<ActivityModule_VidoePlayerActivity.VideoPlayerActivitySubcomponent.Factory> videoPlayerActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_WebViewActivity.WebViewActivitySubcomponent.Factory> webViewActivitySubcomponentFactoryProvider;

    private Provider<ActivityModule_WhatsNewTipsActivity.WhatsNewTipsActivitySubcomponent.Factory> whatsNewTipsActivitySubcomponentFactoryProvider;

    /**
     * Non-static inner class, so each instance is tied to one DaggerAppComponent and can read its
     * provider fields directly. One instance serves one CreatePlaylistActivity together with the
     * dialogs and fragments that activity hosts.
     */
    private final class CreatePlaylistActivitySubcomponentImpl implements ActivityModule_CreatePlaylistActivity.CreatePlaylistActivitySubcomponent {
        /**
         * The activity bound when the subcomponent was created; getImageCaptureManager hands this
         * stored instance to every ImageCaptureManager, not the argument later given to inject.
         */
        private final CreatePlaylistActivity arg0;

        /**
         * Set at the end of initialize to a DoubleCheck wrapper, so every get() within this
         * subcomponent returns the same ActivityCallbacks object.
         */
        private Provider<ActivityCallbacks> activityCallbacksProvider;

        /**
         * Each dialog factory provider below returns a brand-new factory object on every get();
         * the factories themselves hold no shared state between calls.
         */
        private Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory> pickImageDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_AddBreakDialog.AddBreakDialogSubcomponent.Factory> addBreakDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_RemovePlaylistDialog.RemovePlaylistDialogSubcomponent.Factory> removePlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_EditPlaylistDialog.EditPlaylistDialogSubcomponent.Factory> editPlaylistDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_CrossfadeDialog.CrossfadeDialogSubcomponent.Factory> crossfadeDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_SoundEffectDialog.SoundEffectDialogSubcomponent.Factory> soundEffectDialogSubcomponentFactoryProvider;

        private Provider<DialogModule_FeedbackDialog.FeedbackDialogSubcomponent.Factory> feedbackDialogSubcomponentFactoryProvider;

        /**
         * The mini player fragment is registered here, in the activity's own map, so it can be
         * injected while hosted by this activity.
         */
        private Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory> miniPlayerFragmentSubcomponentFactoryProvider;

        /**
         * Set in initialize to a provider returning CPM_ASF_AddSongsFragmentSubcomponentFactory,
         * the type that serves AddSongsFragment in this activity.
         */
        private Provider<CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory> addSongsFragmentSubcomponentFactoryProvider;

        /**
         * Registered only in this subcomponent's map, so BrowseFragment can be dispatched only
         * through an activity that has this map.
         */
        private Provider<CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent.Factory> browseFragmentSubcomponentFactoryProvider;

        /**
         * Stores the activity before initialize runs, so later helpers that read arg0 always see
         * it. All provider fields are assigned before the constructor returns, so no inner field
         * is null once the subcomponent exists.
         */
        private CreatePlaylistActivitySubcomponentImpl(ActivityCallbacksModule module, CreatePlaylistActivity activity) {
            this.arg0 = activity;
            initialize(module, activity);
        }

        // Injector factories for every activity, service, dialog and fragment reachable from this subcomponent.
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
            // Builds a fresh immutable map on every call with the expected size set to the exact
            // entry count: 24 activities plus 5 services from the outer component, and 7 dialogs
            // plus 3 fragments from this one, giving 39. The raw Provider casts are needed because
            // Java does not treat Provider<SomeSubcomponent.Factory> as a subtype of
            // Provider<AndroidInjector.Factory<?>>. Putting the same class twice would make
            // Guava's build() throw IllegalArgumentException, and a null outer provider would fail
            // at put.
            return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39).put(NavigationActivity.class, (Provider) DaggerAppComponent.this.navigationActivitySubcomponentFactoryProvider).put(VideoPlayerActivity.class, (Provider) DaggerAppComponent.this.videoPlayerActivitySubcomponentFactoryProvider).put(PlaylistTipsActivity.class, (Provider) DaggerAppComponent.this.playlistTipsActivitySubcomponentFactoryProvider).put(AudioPlayerActivity.class, (Provider) DaggerAppComponent.this.audioPlayerActivitySubcomponentFactoryProvider).put(AppUpdateActivity.class, (Provider) DaggerAppComponent.this.appUpdateActivitySubcomponentFactoryProvider).put(DownloaderActivity.class, (Provider) DaggerAppComponent.this.downloaderActivitySubcomponentFactoryProvider).put(LoginActivity.class, (Provider) DaggerAppComponent.this.loginActivitySubcomponentFactoryProvider).put(ForgotPasswordActivity.class, (Provider) DaggerAppComponent.this.forgotPasswordActivitySubcomponentFactoryProvider).put(WebViewActivity.class, (Provider) DaggerAppComponent.this.webViewActivitySubcomponentFactoryProvider).put(MaintenanceActivity.class, (Provider) DaggerAppComponent.this.maintenanceActivitySubcomponentFactoryProvider).put(MusicMigrationActivity.class, (Provider) DaggerAppComponent.this.musicMigrationActivitySubcomponentFactoryProvider).put(TipActivity.class, (Provider) DaggerAppComponent.this.tipActivitySubcomponentFactoryProvider).put(AddToPlaylistActivity.class, (Provider) DaggerAppComponent.this.addToPlaylistActivitySubcomponentFactoryProvider).put(TrimActivity.class, (Provider) DaggerAppComponent.this.trimActivitySubcomponentFactoryProvider).put(AdjustTempoActivity.class, (Provider) DaggerAppComponent.this.adjustTempoActivitySubcomponentFactoryProvider).put(SoundEffectActivity.class, (Provider) DaggerAppComponent.this.soundEffectActivitySubcomponentFactoryProvider).put(CreatePlaylistActivity.class, (Provider) DaggerAppComponent.this.createPlaylistActivitySubcomponentFactoryProvider).put(SharePlaylistActivity.class, (Provider) DaggerAppComponent.this.sharePlaylistActivitySubcomponentFactoryProvider).put(ModifyPlaylistActivity.class, (Provider) DaggerAppComponent.this.modifyPlaylistActivitySubcomponentFactoryProvider).put(WhatsNewTipsActivity.class, (Provider) DaggerAppComponent.this.whatsNewTipsActivitySubcomponentFactoryProvider).put(OtherDevicePlayingActivity.class, (Provider) DaggerAppComponent.this.otherDevicePlayingActivitySubcomponentFactoryProvider).put(PlaylistReorderActivity.class, (Provider) DaggerAppComponent.this.playlistReorderActivitySubcomponentFactoryProvider).put(PlaylistVolumeActivity.class, (Provider) DaggerAppComponent.this.playlistVolumeActivitySubcomponentFactoryProvider).put(PdfViewerActivity.class, (Provider) DaggerAppComponent.this.pdfViewerActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) DaggerAppComponent.this.audioServiceSubcomponentFactoryProvider).put(CastRemoteDisplayService.class, (Provider) DaggerAppComponent.this.castRemoteDisplayServiceSubcomponentFactoryProvider).put(FirebaseInstanceIDService.class, (Provider) DaggerAppComponent.this.firebaseInstanceIDServiceSubcomponentFactoryProvider).put(FenmeLioJobService.class, (Provider) DaggerAppComponent.this.fenmeLioJobServiceSubcomponentFactoryProvider).put(LogoutService.class, (Provider) DaggerAppComponent.this.logoutServiceSubcomponentFactoryProvider).put(PickImageDialog.class, (Provider) pickImageDialogSubcomponentFactoryProvider).put(AddBreakDialog.class, (Provider) addBreakDialogSubcomponentFactoryProvider).put(RemovePlaylistDialog.class, (Provider) removePlaylistDialogSubcomponentFactoryProvider).put(EditPlaylistDialog.class, (Provider) editPlaylistDialogSubcomponentFactoryProvider).put(CrossfadeDialog.class, (Provider) crossfadeDialogSubcomponentFactoryProvider).put(SoundEffectDialog.class, (Provider) soundEffectDialogSubcomponentFactoryProvider).put(FeedbackDialog.class, (Provider) feedbackDialogSubcomponentFactoryProvider).put(MiniPlayerFragment.class, (Provider) miniPlayerFragmentSubcomponentFactoryProvider).put(AddSongsFragment.class, (Provider) addSongsFragmentSubcomponentFactoryProvider).put(BrowseFragment.class, (Provider) browseFragmentSubcomponentFactoryProvider).build();
        }

        /**
         * A new dispatcher and a new map are built on every call; nothing is cached here. The
         * dispatcher looks up a factory by the class of the instance handed to it, so that class
         * must be one of the 39 keys.
         */
        private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
            // The second map is empty, so all lookups go through the class-keyed map built above.
            return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.of());
        }

        /**
         * Unscoped: each call creates a new FileHelper from the outer Context provider, so two
         * ImageCaptureManager instances never share one FileHelper.
         */
        private FileHelper getFileHelper() {
            return new FileHelper(DaggerAppComponent.this.provideContextProvider.get());
        }

        /**
         * Builds a new ImageCaptureManager on every call, while the ActivityCallbacks inside it
         * stays shared across calls.
         */
        private ImageCaptureManager getImageCaptureManager() {
            // Argument order must match the ImageCaptureManager constructor: image helper,
            // playlists DAO, a fresh FileHelper, analytics, the cached callbacks, then the stored
            // activity. The image helper and DAO come from outer providers and are cast to their
            // concrete types before being passed.
            return new ImageCaptureManager((ImageHelper) DaggerAppComponent.this.provideImageHelperProvider.get(), (PlaylistsDao) DaggerAppComponent.this.playlistsDaoProvider.get(), getFileHelper(), DaggerAppComponent.this.analyticsProvider.get(), activityCallbacksProvider.get(), arg0);
        }

        /**
         * Assigns every inner provider field, with the ActivityCallbacks provider set last. The
         * factory providers assigned first do not read the callbacks provider while they are being
         * set up, so the order here only matters if one of them starts calling get() during
         * initialization. The module argument reaches the callbacks factory, so the module
         * instance passed to the constructor decides how ActivityCallbacks is created.
         */
        private void initialize(ActivityCallbacksModule module, CreatePlaylistActivity activity) {
            // Anonymous Provider with no caching: each get() constructs a new
            // PickImageDialogSubcomponentFactory, and the same pattern holds for every factory
            // provider below.
            pickImageDialogSubcomponentFactoryProvider = new Provider<DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory>() {
                @Override
                public DialogModule_PickImageDialog.PickImageDialogSubcomponent.Factory get() {
                    // The factory class is an inner class of this subcomponent, so dialogs it
                    // injects can reach this subcomponent's state, such as the shared
                    // ActivityCallbacks.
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
            // Built the same way as the dialog providers; a fresh
            // MiniPlayerFragmentSubcomponentFactory is created each time the dispatcher asks for
            // this entry.
            miniPlayerFragmentSubcomponentFactoryProvider = new Provider<BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory>() {
                @Override
                public BaseActivityModule_MiniPlayer.MiniPlayerFragmentSubcomponent.Factory get() {
                    return new MiniPlayerFragmentSubcomponentFactory();
                }
            };
            // Typed as CreatePlaylistModule_AddSongsFragment's factory but built from
            // CPM_ASF_AddSongsFragmentSubcomponentFactory, so that class must implement this
            // factory interface for the assignment to compile.
            addSongsFragmentSubcomponentFactoryProvider = new Provider<CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory>() {
                @Override
                public CreatePlaylistModule_AddSongsFragment.AddSongsFragmentSubcomponent.Factory get() {
                    return new CPM_ASF_AddSongsFragmentSubcomponentFactory();
                }
            };
            // Last factory provider before the callbacks. Once it is assigned, all ten dialog and
            // fragment entries read by the injector map are non-null. DoubleCheck then wraps the
            // module-backed factory, creating ActivityCallbacks on the first get() and returning
            // that cached object on every later call.
            browseFragmentSubcomponentFactoryProvider = new Provider<CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent.Factory>() {
                @Override
                public CreatePlaylistModule_BrowseFragment.BrowseFragmentSubcomponent.Factory get() {
                    return new BrowseFragmentSubcomponentFactory();
                }
            };
            // Activity callbacks are scoped to this subcomponent.
            activityCallbacksProvider = DoubleCheck.provider(ActivityCallbacksModule_ActivityCallbacksFactory.create(module));
        }

        /**
         * Entry point the dispatcher uses once this subcomponent has been created for an activity.
         */
        @Override
        public void inject(CreatePlaylistActivity activity) {
            // Delegates to injectCreatePlaylistActivity with the given activity. Helpers that
            // build objects still use arg0, so inject is expected to receive the same activity the
            // subcomponent was created with.
            injectCreatePlaylistActivity(activity);
        }
    }
}
