/*
 * Supplies Dagger's Android injection for TipActivity: onEvent casts the object, gives it a
 * DispatchingAndroidInjector built by createInjectorMap, then fills its remaining fields from
 * component providers and one cached local provider. createInjectorMap keys 55 Android classes to
 * injector factories, 37 taken from the component and 18 created here as ServiceProviderFactory
 * instances bound to this injector. The constructor must finish before either method runs, since
 * both read the fields it sets. State is shared across calls: the same factory objects and the
 * same cached ActivityCallbacks serve every injected activity.
 */
package app.injection2;

import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks;
import app.callbacks.EmptyValues;
import app.addbreak.AddBreakDialogFragment;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import java.util.Map;
import com.google.common.collect.ImmutableMap;
import app.crossfade.CrossfadeDialogFragment;
import app.dispatch5.DispatchHolder;
import app.events2.EventHandler;
import app.lambda.PickImageFragment;
import app.main.NavigationState;
import dagger.internal.MapBuilder;
import com.qualarel.zumba.session.MediaSessionHolder;
import app.miniplayer2.MiniPlayerFragment;
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager;
import app.music.list.NavigationHub;
import app.music.list.PlaybackLifecycleObserver;
import com.qualarel.zumba.utils.NetworkStatusManager;
import app.player.PlayerSessionController;
import app.playback2.PlaylistReadyDialog;
import app.playlist.feedback.PlaylistFeedbackDialog;
import app.playlist.name.PlaylistNameDialogFragment;
import app.playlist.remove.RemovePlaylistDialog;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.routedialog.RouteChooserDialogFragment;
import app.search2.ValdeDexFeedbackHandler;
import app.soundeffect2.SoundEffectDialog;
import app.tips.AddBreakTip;
import app.tips.OfflineTip;
import app.tips.QuickActionsTip;
import app.tips.ReorderTip;
import app.tips.SoundEffectTip;
import app.tips.TrimTip;
import app.toolbar.ToolbarPresenter;
import io.reactivex.rxjava3.core.Scheduler;
import app.videos.VideoRepository;
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager;
import ralnetix.LowPerformanceDialog;
import feedback.FeedbackDialogFragment;
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService;
import com.qualarel.zumba.audio.MediaService;
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver;
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging;
import com.qualarel.zumba.migration.MusicMigrationActivity;
import com.qualarel.zumba.player.AudioPlayerActivity;
import com.qualarel.zumba.services.ClearUserDataWorker;
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity;
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity;
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity;
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity;
import com.qualarel.zumba.view.login.LoginActivity;
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity;
import com.qualarel.zumba.view.maintenance.MaintenanceActivity;
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity;
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity;
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity;
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity;
import com.qualarel.zumba.view.navigation.NavigationActivity;
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver;
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity;
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity;
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity;
import com.qualarel.zumba.view.playlist.trim.TrimActivity;
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity;
import com.qualarel.zumba.view.rewind.RewindActivity;
import com.qualarel.zumba.view.settingstips.TipActivity;
import com.qualarel.zumba.view.tips.PlaylistTipsActivity;
import com.qualarel.zumba.view.video.player.VideoPlayerActivity;
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity;
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity;
import com.qualarel.zumba.view.webview.PdfViewerActivity;
import com.qualarel.zumba.view.webview.WebViewActivity;
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity;
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver;

public final class ActivityInjector2 implements EventHandler {

    /**
     * Always this same instance; assigned by the field initializer, so it is already set when the
     * constructor body hands this to the factories.
     */
    public final ActivityInjector2 self = this;
    /**
     * Application-level injector; the first 37 map entries and every onEvent field except
     * androidInjector and activityCallbacks are drawn from its fields.
     */
    public final AppMembersInjector component;

    /**
     * Each of these eighteen factory fields serves the map key it is put under in
     * createInjectorMap, not a class its name suggests: this one, built with 9, is keyed to
     * PickImageFragment.
     */
    public final ServiceProviderFactory navigationProvider;

    /**
     * Built with 10; keyed to AddBreakDialogFragment.
     */
    public final ServiceProviderFactory videoPlayerProvider;

    /**
     * Built with 11; keyed to RouteChooserDialogFragment.
     */
    public final ServiceProviderFactory playlistTipsProvider;

    /**
     * Built with 12; keyed to RemovePlaylistDialog.
     */
    public final ServiceProviderFactory audioPlayerProvider;

    /**
     * Built with 13; keyed to PlaylistFeedbackDialog.
     */
    public final ServiceProviderFactory loginProvider;

    /**
     * Built with 14; keyed to PlaylistNameDialogFragment.
     */
    public final ServiceProviderFactory forgotPasswordProvider;

    /**
     * Built with 15; keyed to CrossfadeDialogFragment.
     */
    public final ServiceProviderFactory webViewProvider;

    /**
     * Built with 16; keyed to SoundEffectDialog.
     */
    public final ServiceProviderFactory maintenanceProvider;

    /**
     * Built with 17; keyed to PlaylistReadyDialog.
     */
    public final ServiceProviderFactory musicMigrationProvider;

    /**
     * Built with 0; keyed to FeedbackDialogFragment.
     */
    public final ServiceProviderFactory tipProvider;

    /**
     * Built with 1; keyed to LowPerformanceDialog.
     */
    public final ServiceProviderFactory addToPlaylistProvider;

    /**
     * Built with 2; keyed to MiniPlayerFragment.
     */
    public final ServiceProviderFactory addVideoToPlaylistProvider;

    /**
     * Built with 3; keyed to QuickActionsTip.
     */
    public final ServiceProviderFactory trimProvider;

    /**
     * Built with 4; keyed to OfflineTip.
     */
    public final ServiceProviderFactory adjustTempoProvider;

    /**
     * Built with 5; keyed to SoundEffectTip.
     */
    public final ServiceProviderFactory soundEffectProvider;

    /**
     * Built with 6; keyed to ReorderTip.
     */
    public final ServiceProviderFactory createMusicPlaylistProvider;

    /**
     * Built with 7; keyed to AddBreakTip.
     */
    public final ServiceProviderFactory createVideoPlaylistProvider;

    /**
     * Built with 8; keyed to TrimTip.
     */
    public final ServiceProviderFactory modifyMusicPlaylistProvider;

    /**
     * Cached source of the ActivityCallbacks given to every TipActivity this instance injects.
     */
    public final Provider dispatchingProvider;

    /**
     * Assigns component first so the factories created next can reach it through this; the numbers
     * 0 to 17 are each used once across the eighteen factories.
     */
    public ActivityInjector2(AppMembersInjector component) {
        this.component = component;
        // Each factory receives this before construction finishes, so anything it read from this
        // injector inside its own constructor would find later fields, such as
        // dispatchingProvider, still null.
        this.navigationProvider = new ServiceProviderFactory(this, 9);
        this.videoPlayerProvider = new ServiceProviderFactory(this, 10);
        this.playlistTipsProvider = new ServiceProviderFactory(this, 11);
        this.audioPlayerProvider = new ServiceProviderFactory(this, 12);
        this.loginProvider = new ServiceProviderFactory(this, 13);
        this.forgotPasswordProvider = new ServiceProviderFactory(this, 14);
        this.webViewProvider = new ServiceProviderFactory(this, 15);
        this.maintenanceProvider = new ServiceProviderFactory(this, 16);
        this.musicMigrationProvider = new ServiceProviderFactory(this, 17);
        this.tipProvider = new ServiceProviderFactory(this, 0);
        this.addToPlaylistProvider = new ServiceProviderFactory(this, 1);
        this.addVideoToPlaylistProvider = new ServiceProviderFactory(this, 2);
        this.trimProvider = new ServiceProviderFactory(this, 3);
        this.adjustTempoProvider = new ServiceProviderFactory(this, 4);
        this.soundEffectProvider = new ServiceProviderFactory(this, 5);
        this.createMusicPlaylistProvider = new ServiceProviderFactory(this, 6);
        this.createVideoPlaylistProvider = new ServiceProviderFactory(this, 7);
        this.modifyMusicPlaylistProvider = new ServiceProviderFactory(this, 8);
        // DoubleCheck calls EmptyValues.INSTANCE.get() once, on first use, and returns that same
        // object afterwards, with locking so concurrent first calls also share one result.
        this.dispatchingProvider = DoubleCheck.provider(EmptyValues.INSTANCE);
    }

    /**
     * Builds a fresh map and injector on every call; the entries are the same provider objects
     * each time, so only the map and the injector wrapping it are new.
     */
    public final DispatchingAndroidInjector<Object> createInjectorMap() {
        // The size hint 55 equals the number of entries put below; it only presizes the map.
        MapBuilder<Class<?>, Object> mapBuilder = MapBuilder.newMapBuilder(55);
        // These 37 entries, from NavigationActivity through ClearUserDataWorker, reuse injector
        // factories held by the component.
        mapBuilder.put(NavigationActivity.class, this.component.navigationActivityInjectorFactory);
        mapBuilder.put(VideoPlayerActivity.class, this.component.videoPlayerActivityInjectorFactory);
        mapBuilder.put(PlaylistTipsActivity.class, this.component.playlistTipsActivityInjectorFactory);
        mapBuilder.put(AudioPlayerActivity.class, this.component.audioPlayerActivityInjectorFactory);
        mapBuilder.put(LoginActivity.class, this.component.loginActivityInjectorFactory);
        mapBuilder.put(ForgotPasswordActivity.class, this.component.forgotPasswordActivityInjectorFactory);
        mapBuilder.put(WebViewActivity.class, this.component.webViewActivityInjectorFactory);
        mapBuilder.put(MaintenanceActivity.class, this.component.maintenanceActivityInjectorFactory);
        mapBuilder.put(MusicMigrationActivity.class, this.component.musicMigrationActivityInjectorFactory);
        mapBuilder.put(TipActivity.class, this.component.tipActivityInjectorFactory);
        mapBuilder.put(AddToPlaylistActivity.class, this.component.addToPlaylistActivityInjectorFactory);
        mapBuilder.put(AddVideoToPlaylistActivity.class, this.component.addVideoToPlaylistActivityInjectorFactory);
        mapBuilder.put(TrimActivity.class, this.component.trimActivityInjectorFactory);
        mapBuilder.put(AdjustTempoActivity.class, this.component.adjustTempoActivityInjectorFactory);
        mapBuilder.put(SoundEffectActivity.class, this.component.soundEffectActivityInjectorFactory);
        mapBuilder.put(CreateMusicPlaylistActivity.class, this.component.createMusicPlaylistActivityInjectorFactory);
        mapBuilder.put(CreateVideoPlaylistActivity.class, this.component.createVideoPlaylistActivityInjectorFactory);
        mapBuilder.put(ModifyMusicPlaylistActivity.class, this.component.modifyMusicPlaylistActivityInjectorFactory);
        mapBuilder.put(ModifyVideoPlaylistActivity.class, this.component.modifyVideoPlaylistActivityInjectorFactory);
        mapBuilder.put(WhatsNewActivity.class, this.component.whatsNewActivityInjectorFactory);
        mapBuilder.put(OtherDevicePlayingActivity.class, this.component.otherDevicePlayingActivityInjectorFactory);
        mapBuilder.put(MusicPlaylistReorderActivity.class, this.component.musicPlaylistReorderActivityInjectorFactory);
        mapBuilder.put(VideoPlaylistReorderActivity.class, this.component.videoPlaylistReorderActivityInjectorFactory);
        mapBuilder.put(PlaylistVolumeActivity.class, this.component.playlistVolumeActivityInjectorFactory);
        mapBuilder.put(PdfViewerActivity.class, this.component.pdfViewerActivityInjectorFactory);
        mapBuilder.put(LookBackVideoActivity.class, this.component.lookBackVideoActivityInjectorFactory);
        mapBuilder.put(ChoreoChallengeIntroActivity.class, this.component.choreoChallengeIntroActivityInjectorFactory);
        mapBuilder.put(ForceUpdateActivity.class, this.component.forceUpdateActivityInjectorFactory);
        mapBuilder.put(SollaRoActivity.class, this.component.sollaRoActivityInjectorFactory);
        mapBuilder.put(RewindActivity.class, this.component.rewindActivityInjectorFactory);
        mapBuilder.put(ShareTargetBroadcastReceiver.class, this.component.shareTargetBroadcastReceiverInjectorFactory);
        mapBuilder.put(RetryMusicDownloadReceiver.class, this.component.retryMusicDownloadReceiverInjectorFactory);
        mapBuilder.put(RewindShareIntentReceiver.class, this.component.rewindShareIntentReceiverInjectorFactory);
        mapBuilder.put(MediaService.class, this.component.mediaServiceInjectorFactory);
        mapBuilder.put(FirebaseMessaging.class, this.component.firebaseMessagingInjectorFactory);
        mapBuilder.put(FenmeLioJobService.class, this.component.fenmeLioJobServiceInjectorFactory);
        mapBuilder.put(ClearUserDataWorker.class, this.component.clearUserDataWorkerInjectorFactory);
        // The remaining 18 entries use the factories built in the constructor, paired by field
        // rather than by the order of their numbers.
        mapBuilder.put(PickImageFragment.class, this.navigationProvider);
        mapBuilder.put(AddBreakDialogFragment.class, this.videoPlayerProvider);
        mapBuilder.put(RouteChooserDialogFragment.class, this.playlistTipsProvider);
        mapBuilder.put(RemovePlaylistDialog.class, this.audioPlayerProvider);
        mapBuilder.put(PlaylistFeedbackDialog.class, this.loginProvider);
        mapBuilder.put(PlaylistNameDialogFragment.class, this.forgotPasswordProvider);
        mapBuilder.put(CrossfadeDialogFragment.class, this.webViewProvider);
        mapBuilder.put(SoundEffectDialog.class, this.maintenanceProvider);
        mapBuilder.put(PlaylistReadyDialog.class, this.musicMigrationProvider);
        mapBuilder.put(FeedbackDialogFragment.class, this.tipProvider);
        mapBuilder.put(LowPerformanceDialog.class, this.addToPlaylistProvider);
        mapBuilder.put(MiniPlayerFragment.class, this.addVideoToPlaylistProvider);
        // The tip keys do not follow the factory numbers in order: ReorderTip gets 6, AddBreakTip
        // 7, QuickActionsTip 3, TrimTip 8, SoundEffectTip 5 and OfflineTip 4.
        mapBuilder.put(ReorderTip.class, this.createMusicPlaylistProvider);
        mapBuilder.put(AddBreakTip.class, this.createVideoPlaylistProvider);
        mapBuilder.put(QuickActionsTip.class, this.trimProvider);
        mapBuilder.put(TrimTip.class, this.modifyMusicPlaylistProvider);
        mapBuilder.put(SoundEffectTip.class, this.soundEffectProvider);
        mapBuilder.put(OfflineTip.class, this.adjustTempoProvider);
        // build() wraps the 55 entries in an unmodifiable map, so nothing more can be put through
        // providerMap.
        Map providerMap = mapBuilder.build();
        // The empty second map means no injector is registered under a class-name string; lookups
        // rely solely on the Class keys above, and a class absent from them gets no injector from
        // this map.
        return DispatchingAndroidInjector_Factory.newInstance(providerMap, ImmutableMap.of());
    }

    /**
     * Throws ClassCastException for any object that is not a TipActivity. Fills BaseNavigationActivity's
     * members under the names the activity declares (as ActivityInjector3 fills them).
     */
    @Override // app.events2.EventHandler
    public final void onEvent(Object object) {
        TipActivity tipActivity = (TipActivity) object;
        // Each call builds a new map, so two TipActivity instances never share an injector object,
        // though they share every provider inside it.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(tipActivity, createInjectorMap());
        // The same ActivityCallbacks object goes to every TipActivity injected through this
        // instance, because dispatchingProvider caches its first result.
        tipActivity.activityCallbacks = (ActivityCallbacks) this.dispatchingProvider.get();
        // Each cast names the type the activity field expects; if the component provider returns
        // anything else, injection fails here with ClassCastException, after the earlier fields
        // are already set.
        tipActivity.switchDevicesManager = (FirebaseAudioSessionManager) this.component.loopProvider.get();
        tipActivity.toolbarPresenter = (ToolbarPresenter) this.component.notifyProvider.get();
        tipActivity.audioSession = (PlayerSessionController) this.component.routeProvider.get();
        tipActivity.networkStatus = (NetworkStatusManager) this.component.authProvider.get();
        tipActivity.navController = (NavigationState) this.component.featureGate.get();
        // A new DispatchHolder per activity wraps two component values; whether those two are
        // shared depends on the component's providers.
        tipActivity.miniPlayerManagerFactory = new DispatchHolder((MiniPlayerVisibilityManager) this.component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) this.component.tempoProvider.get());
        tipActivity.sprigSurveysTracker = (VideoRepository) this.component.videoRepositoryProvider.get();
        // Likewise a new PlaybackLifecycleObserver per activity around the component's
        // NavigationHub.
        tipActivity.zinAppNavigatorHandler = new PlaybackLifecycleObserver((NavigationHub) this.component.bundleProvider.get());
        tipActivity.pendingValdeDexProgressUseCase = (ValdeDexFeedbackHandler) this.component.layoutProvider.get();
        // uiScheduler is the last field set; a failure in any earlier get() leaves it unset.
        tipActivity.uiScheduler = (Scheduler) this.component.gsonProvider.get();
    }
}
