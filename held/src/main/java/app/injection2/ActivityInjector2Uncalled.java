/*
 * Fills the injected fields of a TipActivity that arrives as an event object. onEvent casts the
 * object and assigns each field in turn. Most values come from providers on component, cast to the
 * field's type. The activity callbacks come from dispatchingProvider. DispatchHolder and
 * PlaybackLifecycleObserver are built on the spot from provider values. Both fields of the class
 * must be set from outside before onEvent runs, because the class never assigns them and every
 * assignment after the injector map reads one of them.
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

// ActivityInjector2.onEvent as first written (moved verbatim in session 10): it set TipActivity's
// (BaseNavigationActivity's) members under names the activity does not declare.
final class ActivityInjector2Uncalled {
    /**
     * Source of every provider that onEvent reads after the callbacks: loopProvider,
     * tempoProvider, notifyProvider, routeProvider, authProvider, featureGate,
     * miniPlayerVisibilityManagerProvider, videoRepositoryProvider, bundleProvider, layoutProvider
     * and gsonProvider. If it is still null when onEvent runs, the first read of it throws
     * NullPointerException after the injector map and callbacks are already set.
     */
    AppMembersInjector component;
    /**
     * Raw provider whose value, cast to ActivityCallbacks, becomes the activity's callbacks; it is
     * read before any component provider.
     */
    dagger.internal.Provider dispatchingProvider;

    /**
     * Assignments run top to bottom with no guards. A null from a provider is stored as it is,
     * since casting null succeeds in Java. A failing get() or cast stops the method partway,
     * leaving earlier fields set and later ones untouched.
     */
    @Override // app.events2.EventHandler
    public final void onEvent(Object object) {
        // The cast accepts a TipActivity or any subclass; any other event object throws
        // ClassCastException before a single field is written.
        TipActivity tipActivity = (TipActivity) object;
        tipActivity.injector = createInjectorMap();
        tipActivity.activityCallbacks = (ActivityCallbacks) this.dispatchingProvider.get();
        tipActivity.audioSessionController = (FirebaseAudioSessionManager) this.component.loopProvider.get();
        MediaSessionHolder mediaSessionHolder = (MediaSessionHolder) this.component.tempoProvider.get();
        tipActivity.toolbarPresenter = (ToolbarPresenter) this.component.notifyProvider.get();
        tipActivity.playerSessionController = (PlayerSessionController) this.component.routeProvider.get();
        tipActivity.networkStatusManager = (NetworkStatusManager) this.component.authProvider.get();
        tipActivity.navigationState = (NavigationState) this.component.featureGate.get();
        // A new DispatchHolder is made on every event. Its arguments are evaluated left to right,
        // so the mini-player visibility manager is fetched before the media session holder.
        tipActivity.dispatchHolder = new DispatchHolder((MiniPlayerVisibilityManager) this.component.miniPlayerVisibilityManagerProvider.get(), (MediaSessionHolder) this.component.tempoProvider.get());
        tipActivity.videoRepository = (VideoRepository) this.component.videoRepositoryProvider.get();
        // A new PlaybackLifecycleObserver is made per event around the NavigationHub from
        // bundleProvider. Each activity therefore gets its own observer, whether or not the hub
        // itself is shared.
        tipActivity.playbackLifecycleObserver = new PlaybackLifecycleObserver((NavigationHub) this.component.bundleProvider.get());
        tipActivity.valdeDexFeedbackHandler = (ValdeDexFeedbackHandler) this.component.layoutProvider.get();
        // The field takes whatever gsonProvider yields, cast to Scheduler; any other type throws
        // ClassCastException at this last step, after every earlier field is set.
        tipActivity.scheduler = (Scheduler) this.component.gsonProvider.get();
    }
}
