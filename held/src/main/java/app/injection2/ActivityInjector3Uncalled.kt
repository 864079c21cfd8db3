/*
 * Builds a set of RxJava streams for one video playlist and keeps them in untyped fields. The
 * constructor creates six subjects. One of them, loadTrigger, drives a load stream through a
 * LambdaDispatcher built over videoPlaylistsDao and playlistInfo. That stream is observed on
 * uiScheduler and feeds provider1, provider2 and provider3. The other five subjects are each
 * mapped through a PlaylistInfoMapper over playlistInfo into provider4 to provider8, and the raw
 * subjects are kept in provider9 to provider13 and sharedProvider. A second class copies a
 * provider's ItemMoveListener onto a target.
 */
package app.injection2
import activityextras.ActivityExtraFactory
import dragsort.ItemMoveListener
import playlists.PresenterFactory
import activityextras.ActivityExtraFactory
import app.addbreak.AddBreakDialogFragment
import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import qualarel.com.zumbacommons.extensions.LambdaDispatcher
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import bridge.BridgePresenter
import bridge.ChoreoChallengeIntroPresenter
import app.choreo2.PresenterActionHandler
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.callbacks.EmptyValues
import choreointro.Screen
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.audio.MediaService
import com.qualarel.zumba.audio.download.RetryMusicDownloadReceiver
import com.qualarel.zumba.firebase.messaging.FirebaseMessaging
import com.qualarel.zumba.migration.MusicMigrationActivity
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.services.ClearUserDataWorker
import com.qualarel.zumba.view.appupdate.ForceUpdateActivity
import com.qualarel.zumba.view.base.OtherDevicePlayingActivity
import com.qualarel.zumba.view.choreochallenge.intro.ChoreoChallengeIntroActivity
import com.qualarel.zumba.view.choreochallenge.leaderboard.allusers.lookback.LookBackVideoActivity
import com.qualarel.zumba.view.login.LoginActivity
import com.qualarel.zumba.view.login.forgotpassword.ForgotPasswordActivity
import com.qualarel.zumba.view.maintenance.MaintenanceActivity
import com.qualarel.zumba.view.music.sollaro.SollaRoActivity
import com.qualarel.zumba.view.music.playlist.create.CreateMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.edit.ModifyMusicPlaylistActivity
import com.qualarel.zumba.view.music.playlist.reorder.MusicPlaylistReorderActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.ShareTargetBroadcastReceiver
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import com.qualarel.zumba.view.playlist.tempo.AdjustTempoActivity
import com.qualarel.zumba.view.playlist.trim.TrimActivity
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.rewind.RewindActivity
import com.qualarel.zumba.view.settingstips.TipActivity
import com.qualarel.zumba.view.tips.PlaylistTipsActivity
import com.qualarel.zumba.view.video.player.VideoPlayerActivity
import com.qualarel.zumba.view.video.playlist.add.AddVideoToPlaylistActivity
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.edit.ModifyVideoPlaylistActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity
import com.qualarel.zumba.view.webview.PdfViewerActivity
import com.qualarel.zumba.view.webview.WebViewActivity
import com.qualarel.zumba.view.tips.WhatsNewTipsActivity as WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import app.player2.PlayerControls
import app.crossfade.CrossfadeDialogFragment
import dao.VideoPlaylistsDao
import com.qualarel.zumba.api.ApiService as DataSource
import app.dispatch5.DispatchHolder
import app.dispatch5.MediaHolder
import download.MappingFunction
import app.download.PlaylistSyncManager
import dragsort.ItemMoveListener
import app.playlist.ExtraProvider
import app.search2.ValdeDexFeedbackHandler
import feedback.FeedbackDialogFragment
import functions.FunctionWrapper
import ralnetix.LowPerformanceDialog
import com.qualarel.zumba.session.MediaSessionHolder
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.main.NavigationState
import com.qualarel.zumba.utils.NetworkStatusManager
import outlines.SubjectOutlines
import app.lambda.PickImageFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.player.PlayerSessionController
import app.player.SongAvailabilityChecker
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playback2.PlaylistReadyDialog
import playlists.PlaylistRepository
import playlists.PresenterFactory
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.playlist.remove.RemovePlaylistDialog
import reorder.ReorderPresenter
import app.rewind.ViewModelScreen
import app.routedialog.RouteChooserDialogFragment
import app.soundeffect2.SoundEffectDialog
import streams.changes
import streams.distinctValues
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository
import videoplaylist.ItemsMapper
import videoplaylist.PlaylistInfoMapper
import app.injection.ActivityMembersInjector
import whatsnew.WhatsNewFragment
import dagger.internal.Preconditions
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap
import com.google.common.collect.ImmutableMap
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory

// Members of ActivityInjector3 that no caller constructs or calls, moved verbatim.
private class ActivityInjector3UncalledMembers {
    /**
     * Only ever assigned 6, in the constructor.
     */
    private var switchId = 0
    /**
     * Holds Observable.just(playlistInfo.name), a stream that emits the name once to each
     * subscriber and then completes.
     */
    private lateinit var component: Any
    /**
     * Holds a one-shot Observable of Boolean that is true only when itemsCount is above 1. For
     * example, itemsCount 1 emits false and 2 emits true; 0 also gives false.
     */
    private lateinit var owner: Any
    /**
     * Every provider field is a lateinit Any that only the constructor fills. Reading one before
     * it is assigned throws UninitializedPropertyAccessException, and readers must cast it to the
     * stream type themselves.
     */
    private lateinit var provider1: Any
    private lateinit var provider2: Any
    private lateinit var provider3: Any
    private lateinit var provider4: Any
    private lateinit var provider5: Any
    private lateinit var provider6: Any
    private lateinit var provider7: Any
    private lateinit var provider8: Any
    private lateinit var provider9: Any
    private lateinit var provider10: Any
    private lateinit var provider11: Any
    private lateinit var provider12: Any
    private lateinit var provider13: Any
    private lateinit var sharedProvider: Any

    /**
     * The subjects are created first because the load stream and all mapped streams below are
     * built on them.
     */
    constructor(
        uiScheduler: Scheduler,
        playlistInfo: BasicPlaylistInfo,
        videoPlaylistsDao: VideoPlaylistsDao,
    ) {
        switchId = 6
        // All six subjects get the same string argument, so only the variables and fields holding
        // them tell them apart.
        val subject1 = SubjectOutlines.create("create(...)")
        val subject2 = SubjectOutlines.create("create(...)")
        val subject3 = SubjectOutlines.create("create(...)")
        val subject4 = SubjectOutlines.create("create(...)")
        val loadTrigger = SubjectOutlines.create("create(...)")
        val subject5 = SubjectOutlines.create("create(...)")
        val loader = LambdaDispatcher(29, videoPlaylistsDao, playlistInfo)
        // observeOn moves results, and everything derived from it below, onto uiScheduler,
        // whatever thread emitted into loadTrigger.
        val results = loadTrigger.G(FunctionWrapper(loader, 9)).observeOn(uiScheduler)
        val sharedObservable = results.w().P()
        component = Observable.just(playlistInfo.name)
        owner = Observable.just(playlistInfo.itemsCount > 1)
        // provider1 merges two sources. The one taken straight from loadTrigger is not moved to
        // uiScheduler; the one from sharedObservable is, so its items arrive on that scheduler.
        provider1 = Observable.merge(com.bumptech.glide.d_2.N(loadTrigger), com.bumptech.glide.d_2.L(sharedObservable))
        // provider2 maps the distinctValues() form of sharedObservable through ItemsMapper, while
        // provider3 takes changes() of the same observable, so both read one upstream.
        val observable1 = sharedObservable.distinctValues()
        provider2 = ObservableMap(observable1, FunctionWrapper(ItemsMapper, 10))
        provider3 = sharedObservable.changes()
        // provider4 to provider8 each map a different subject through their own
        // PlaylistInfoMapper. All five mappers wrap the same playlistInfo, and each gets a
        // different second argument.
        provider4 = ObservableMap(subject1, FunctionWrapper(PlaylistInfoMapper(playlistInfo, 3), 11))
        provider5 = ObservableMap(subject2, FunctionWrapper(PlaylistInfoMapper(playlistInfo, 4), 12))
        provider6 = ObservableMap(subject3, FunctionWrapper(PlaylistInfoMapper(playlistInfo, 0), 6))
        provider7 = ObservableMap(subject4, FunctionWrapper(PlaylistInfoMapper(playlistInfo, 1), 7))
        provider8 = ObservableMap(subject5, FunctionWrapper(PlaylistInfoMapper(playlistInfo, 2), 8))
        // Each raw subject is kept next to its mapped stream. Emissions of provider9 reach
        // provider4 after mapping, and the same pairing holds for provider10 with provider5,
        // provider11 with provider6, provider12 with provider7, and sharedProvider with provider8.
        provider9 = subject1
        provider10 = subject2
        provider11 = subject3
        provider12 = subject4
        // provider13 holds loadTrigger itself, the source of the load stream behind provider1,
        // provider2 and provider3.
        provider13 = loadTrigger
        sharedProvider = subject5
    }

}

// VideoPlaylistReorderActivity declares no itemMoveListener (its adapter takes the presenter), moved verbatim.
private class ActivityInjector3UncalledReorderLines {
    /**
     * provider13 must be a Provider whose value is an ItemMoveListener; otherwise one of the two
     * casts throws ClassCastException and the target is left unchanged.
     */
    fun inject(target: Any, provider13: Any) {
                target.itemMoveListener = (provider13 as Provider<*>).get() as ItemMoveListener
    }
}
