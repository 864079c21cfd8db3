/*
 * Injects the fields of one of six activity types, and builds the dagger-android injector map that
 * each of those activities uses to inject its fragments. switchId picks which activity is served.
 * A constructor fixes switchId and fills the thirteen provider fields, mostly with
 * SwitchingProvider objects that point back at this instance, plus sharedProvider. In some modes
 * provider13 instead holds a per-activity memoized value. inject() first installs the map built by
 * the matching *Injector() method. It then reads app-wide objects from the AppMembersInjector kept
 * in component, builds presenters, and assigns everything to the activity. The constructor used,
 * switchId and the class passed to inject() must agree, because every step casts without checking.
 */
package app.injection2

import app.events2.EventHandler

import app.addbreak.AddBreakDialogFragment
import app.analytics2.AnalyticsTracker
import android.app.Activity
import android.content.Context
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import bridge.BridgePresenter
import bridge.ChoreoChallengeIntroPresenter
import app.choreo2.PresenterActionHandler
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import app.callbacks.EmptyValues
import choreo.challenge.view.ChoreoChallengeDontShowAgainFragment as Screen
import com.qualarel.zumba.analytics.fenmelio.FenmeLioJobService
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
import com.qualarel.zumba.view.whatsnew.WhatsNewActivity
import com.meldetor.appcompose.features.rewind.RewindShareIntentReceiver
import app.player2.PlayerControls
import app.crossfade.CrossfadeDialogFragment
import com.qualarel.zumba.api.ApiService as DataSource
import app.dispatch5.DispatchHolder
import app.dispatch5.MediaHolder
import app.download.PlaylistSyncManager
import app.playlist.ExtraProvider
import app.search2.ValdeDexFeedbackHandler
import feedback.FeedbackDialogFragment
import ralnetix.LowPerformanceDialog
import com.qualarel.zumba.session.MediaSessionHolder
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.main.NavigationState
import com.qualarel.zumba.utils.NetworkStatusManager
import io.reactivex.rxjava3.subjects.PublishSubject
import app.lambda.PickImageFragment
import app.music.list.NavigationHub
import app.music.list.PlaybackLifecycleObserver
import app.player.PlayerSessionController
import app.player.SongAvailabilityChecker
import app.playlist.feedback.PlaylistFeedbackDialog
import app.playlist.name.PlaylistNameDialogFragment
import app.playback2.PlaylistReadyDialog
import playlists.PlaylistRepository
import playlists.FavoriteVideoRepository
import rating.cache.VideoRatingSource
import com.qualarel.zumba.preferences.Preferences
import com.qualarel.zumba.preferences.UserPreferences
import app.playlist.remove.RemovePlaylistDialog
import app.playlist.reorder.PlaylistReorderDataSource as ReorderPresenter
import app.rewind.ViewModelScreen
import app.routedialog.RouteChooserDialogFragment
import app.soundeffect2.SoundEffectDialog
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository
import app.injection.ActivityMembersInjector
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumePresenter
import com.qualarel.zumba.dao.PlaylistsDao
import com.qualarel.zumba.audio.MusicAccessibilityChecker
import qualarel.com.zumbacommons.download.MusicDownloadManager
import app.onboarding.PlaylistScreen as WhatsNewFragment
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

// One class serves several injectors and the playlist detail streams; switchId selects which.
class ActivityInjector3 : AndroidInjector<Any>, EventHandler {

    /**
     * Mode chosen at construction. The values 0 to 4 each select one activity in inject() and
     * androidInjector(), and any other value selects WhatsNewActivity. The typed constructors set
     * 1, 2 and 4. The Int constructor stores whatever it is given and has special branches only
     * for 3 and 5.
     */
    @JvmField val switchId: Int
    /**
     * Always the AppMembersInjector passed to a constructor. It is typed Any, so every use in
     * inject() and the *Injector() methods casts it back before reading a provider or factory.
     */
    @JvmField val component: Any
    /**
     * Holds the PdfViewerActivity in mode 1, where case 1 of inject() reads extra_url from it.
     * Every other constructor sets it to this instance, and inject() does not read it in those
     * modes.
     */
    @JvmField val owner: Any

    /** This instance, as the switching providers (ServiceProvider) hand it to the factories they build. */
    @JvmField val self: ActivityInjector3 = this

    /**
     * In most modes this is the SwitchingProvider with index 4, which each *Injector() registers
     * under PickImageFragment. In mode 1 it holds this instance instead, and the fragment
     * providers move up one field, so pdfViewerInjector() starts from provider2.
     */
    @JvmField val provider1: Any
    /**
     * provider2 to provider12 continue the same pattern with indices 5 to 12 and then 0, 1 and 2,
     * one field later in mode 1. The same index always ends up under the same fragment class in
     * every *Injector() method; only the field holding it shifts.
     */
    @JvmField val provider2: Any
    @JvmField val provider3: Any
    @JvmField val provider4: Any
    @JvmField val provider5: Any
    @JvmField val provider6: Any
    @JvmField val provider7: Any
    @JvmField val provider8: Any
    @JvmField val provider9: Any
    @JvmField val provider10: Any
    @JvmField val provider11: Any
    @JvmField val provider12: Any
    /**
     * The only field whose content depends on the mode. Mode 1 stores a SwitchingProvider with
     * index 2, mode 3 index 13, and the Int constructor's default branch index 3. Mode 5 stores a
     * SourceSupplier3. Modes 2 and 4 store a DoubleCheck-memoized value (the playlist id and the
     * reorder presenter). Each *Injector() casts it to the type it expects, so a mismatch throws
     * ClassCastException while the map is being built.
     */
    @JvmField val provider13: Any

    /**
     * Holds the ActivityCallbacks (EmptyValues) provider in modes 0 to 5 and subject5 in mode 6.
     */
    @JvmField val sharedProvider: Any

    /**
     * Sets up mode 4 for one VideoPlaylistReorderActivity. The twelve fragment providers match the
     * other modes. provider13 becomes a memoized reorder presenter built from the activity's
     * intent extra and four app-wide providers. The target is only captured here and is not read
     * until provider13 is first asked for its value.
     */
    constructor(appInjector: AppMembersInjector, target: VideoPlaylistReorderActivity) {
        switchId = 4
        owner = this
        component = appInjector
        // The twelve switching providers get indices 4 to 12 and then 0 to 2. The field each one
        // lands in decides which fragment class it is registered under in
        // videoPlaylistReorderInjector(): provider1 goes with PickImageFragment and provider12
        // with MiniPlayerFragment.
        provider1 = SwitchingProvider(this, 4)
        provider2 = SwitchingProvider(this, 5)
        provider3 = SwitchingProvider(this, 6)
        provider4 = SwitchingProvider(this, 7)
        provider5 = SwitchingProvider(this, 8)
        provider6 = SwitchingProvider(this, 9)
        provider7 = SwitchingProvider(this, 10)
        provider8 = SwitchingProvider(this, 11)
        provider9 = SwitchingProvider(this, 12)
        provider10 = SwitchingProvider(this, 0)
        provider11 = SwitchingProvider(this, 1)
        provider12 = SwitchingProvider(this, 2)
        // DoubleCheck memoizes whatever EmptyValues.INSTANCE provides. Repeated inject() calls on
        // this instance therefore assign the same ActivityCallbacks object rather than a new one
        // each time.
        sharedProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // Wraps the target in a provider so the extra below is read lazily, on the first get(),
        // and not while this constructor runs.
        val activityInstance = InstanceFactory.create(target)
        // activityExtra is the "playlist_id" extra of the target passed into this constructor. The
        // presenter receives it together with the scheduler, the video playlists repository, the
        // favourite videos and the video ratings from appInjector.
        val activityExtra = DoubleCheck.provider<Any>(Provider<Any> { (activityInstance.get() as VideoPlaylistReorderActivity).intent.getLongExtra("playlist_id", 0L) })
        // Only the providers are captured here. Their get() calls run inside the lambda below, on
        // the first read of provider13, which happens in case 4 of inject().
        val uiScheduler = appInjector.uiSchedulerProvider
        val videoPlaylistsDao = appInjector.userPlaylistsRepositoryProvider
        val favoriteVideos = appInjector.favoriteVideoRepository
        val videoRatings = appInjector.dimenProvider
        // Unlike the other fields, provider13 is not a switching provider: one reorder presenter
        // per activity graph, which j() hands to the activity.
        provider13 = DoubleCheck.provider<Any>(Provider<Any> { ReorderPresenter(uiScheduler.get() as Scheduler, activityExtra.get() as Long, videoPlaylistsDao.get() as PlaylistRepository, favoriteVideos.get() as FavoriteVideoRepository, videoRatings.get() as VideoRatingSource) })
    }

    /**
     * Sets up mode 2. The twelve fragment providers are laid out exactly as in mode 4, and
     * provider13 holds a memoized value that case 2 of inject() reads as the Long playlist id.
     */
    constructor(appInjector: AppMembersInjector, target: PlaylistVolumeActivity) {
        switchId = 2
        owner = this
        component = appInjector
        provider1 = SwitchingProvider(this, 4)
        provider2 = SwitchingProvider(this, 5)
        provider3 = SwitchingProvider(this, 6)
        provider4 = SwitchingProvider(this, 7)
        provider5 = SwitchingProvider(this, 8)
        provider6 = SwitchingProvider(this, 9)
        provider7 = SwitchingProvider(this, 10)
        provider8 = SwitchingProvider(this, 11)
        provider9 = SwitchingProvider(this, 12)
        provider10 = SwitchingProvider(this, 0)
        provider11 = SwitchingProvider(this, 1)
        provider12 = SwitchingProvider(this, 2)
        sharedProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
        // The activity is wrapped by FragmentHolder.of and handed to ExtraProvider. Case 2 of
        // inject() casts whatever ExtraProvider returns to Long.
        val activityInstance = app.inject.FragmentHolder.of(target)
        // DoubleCheck keeps the first result, so later reads of provider13 return it without
        // calling ExtraProvider again.
        provider13 = DoubleCheck.provider<Any>(ExtraProvider(activityInstance, 23))
    }

    /**
     * Sets up mode 1. Unlike the other constructors, it keeps the activity in owner and this
     * instance in provider1. The twelve fragment providers therefore sit in provider2 to
     * provider13, which is the layout pdfViewerInjector() expects.
     */
    constructor(appInjector: AppMembersInjector, target: PdfViewerActivity) {
        switchId = 1
        provider1 = this
        component = appInjector
        // Case 1 of inject() reads the url from this stored activity, not from the instance it is
        // handed. The two are expected to be the same activity.
        owner = target
        provider2 = SwitchingProvider(this, 4)
        provider3 = SwitchingProvider(this, 5)
        provider4 = SwitchingProvider(this, 6)
        provider5 = SwitchingProvider(this, 7)
        provider6 = SwitchingProvider(this, 8)
        provider7 = SwitchingProvider(this, 9)
        provider8 = SwitchingProvider(this, 10)
        provider9 = SwitchingProvider(this, 11)
        provider10 = SwitchingProvider(this, 12)
        provider11 = SwitchingProvider(this, 0)
        provider12 = SwitchingProvider(this, 1)
        provider13 = SwitchingProvider(this, 2)
        // Case 1 of inject() never reads sharedProvider. It is assigned because Kotlin requires
        // every val to be set in each constructor.
        sharedProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
    }

    /**
     * Creates an instance for modes that need no activity at construction. switchId 3 gets a
     * SwitchingProvider with index 13 for ViewModelScreen. switchId 5 gets a SourceSupplier3 for
     * the What's New fragment. Every other value gets a SwitchingProvider with index 3, which is
     * the layout choreoChallengeIntroInjector() (mode 0) expects.
     */
    constructor(appInjector: AppMembersInjector, switchId: Int) {
        this.switchId = switchId
        // Each branch assigns every val, as Kotlin definite assignment demands on all paths. The
        // three branches differ only in what they put in provider13.
        when (switchId) {
            3 -> {
                this.owner = this
                this.component = appInjector
                this.provider1 = SwitchingProvider(this, 4)
                this.provider2 = SwitchingProvider(this, 5)
                this.provider3 = SwitchingProvider(this, 6)
                this.provider4 = SwitchingProvider(this, 7)
                this.provider5 = SwitchingProvider(this, 8)
                this.provider6 = SwitchingProvider(this, 9)
                this.provider7 = SwitchingProvider(this, 10)
                this.provider8 = SwitchingProvider(this, 11)
                this.provider9 = SwitchingProvider(this, 12)
                this.provider10 = SwitchingProvider(this, 0)
                this.provider11 = SwitchingProvider(this, 1)
                this.provider12 = SwitchingProvider(this, 2)
                // Index 13 is the provider rewindInjector() registers under ViewModelScreen.
                this.provider13 = SwitchingProvider(this, 13)
                this.sharedProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
            }
            5 -> {
                this.owner = this
                this.component = appInjector
                this.provider1 = SwitchingProvider(this, 4)
                this.provider2 = SwitchingProvider(this, 5)
                this.provider3 = SwitchingProvider(this, 6)
                this.provider4 = SwitchingProvider(this, 7)
                this.provider5 = SwitchingProvider(this, 8)
                this.provider6 = SwitchingProvider(this, 9)
                this.provider7 = SwitchingProvider(this, 10)
                this.provider8 = SwitchingProvider(this, 11)
                this.provider9 = SwitchingProvider(this, 12)
                this.provider10 = SwitchingProvider(this, 0)
                this.provider11 = SwitchingProvider(this, 1)
                this.provider12 = SwitchingProvider(this, 2)
                // whatsNewInjector() casts provider13 to SourceSupplier3, and only this branch
                // stores one. WhatsNewActivity injection therefore needs an instance built with
                // switchId 5.
                this.provider13 = SourceSupplier3(this, 3)
                this.sharedProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
            }
            else -> {
                this.owner = this
                this.component = appInjector
                this.provider1 = SwitchingProvider(this, 4)
                this.provider2 = SwitchingProvider(this, 5)
                this.provider3 = SwitchingProvider(this, 6)
                this.provider4 = SwitchingProvider(this, 7)
                this.provider5 = SwitchingProvider(this, 8)
                this.provider6 = SwitchingProvider(this, 9)
                this.provider7 = SwitchingProvider(this, 10)
                this.provider8 = SwitchingProvider(this, 11)
                this.provider9 = SwitchingProvider(this, 12)
                this.provider10 = SwitchingProvider(this, 0)
                this.provider11 = SwitchingProvider(this, 1)
                this.provider12 = SwitchingProvider(this, 2)
                // Index 3 is the provider choreoChallengeIntroInjector() registers under the
                // Screen fragment class.
                this.provider13 = SwitchingProvider(this, 3)
                this.sharedProvider = DoubleCheck.provider<Any>(EmptyValues.INSTANCE)
            }
        }
    }

    /**
     * Injects instance according to switchId. instance must be the class that switchId stands for:
     * 0 ChoreoChallengeIntroActivity, 1 PdfViewerActivity, 2 PlaylistVolumeActivity, 3
     * RewindActivity, 4 VideoPlaylistReorderActivity, anything else WhatsNewActivity. Otherwise
     * the first cast throws ClassCastException.
     */
    // The switching providers hand this component to the fragment factories as their EventHandler.
    override fun onEvent(event: Any) = inject(event)

    /**
     * Dispatches on switchId, not on the runtime class of instance. Each branch casts instance,
     * installs a freshly built DispatchingAndroidInjector through the dagger-android members
     * injector, and then assigns fields read from the AppMembersInjector. Every get() runs again
     * on each call, so whether a field receives a shared or a new object depends on how that
     * app-level provider is scoped.
     */
    override fun inject(instance: Any) {
        when (switchId) {
            0 -> {
                val target = instance as ChoreoChallengeIntroActivity
                // The injector map is built anew on every call, so each injected
                // activity receives its own instance.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, choreoChallengeIntroInjector())
                // This is the ActivityCallbacks (EmptyValues) provider that the constructor stored for
                // this injector, read through Provider.
                target.activityCallbacks = (sharedProvider as Provider<*>).get() as ActivityCallbacks
                // component is the AppMembersInjector given to the constructor. All remaining
                // fields in this branch come from its providers or are built from them here.
                val value = component as AppMembersInjector
                target.switchDevicesManager = value.audioSessionControllerProvider.get() as FirebaseAudioSessionManager
                val seekController = value.mediaSessionHolderProvider.get() as MediaSessionHolder
                target.toolbarPresenter = value.toolbarPresenterProvider.get() as ToolbarPresenter
                target.audioSession = value.playerSessionControllerProvider.get() as PlayerSessionController
                target.networkStatus = value.networkStatusManagerProvider.get() as NetworkStatusManager
                target.navController = value.navigationStateProvider.get() as NavigationState
                val dispatcher = value.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
                val resizeController = value.mediaSessionHolderProvider.get() as MediaSessionHolder
                // DispatchHolder pairs the mini-player visibility manager with a
                // MediaSessionHolder from a separate get() call. Whether that is the same object
                // as other MediaSessionHolder reads depends on the provider's scope.
                target.miniPlayerManagerFactory = DispatchHolder(dispatcher, resizeController)
                target.sprigSurveysTracker = value.videoRepositoryProvider.get() as VideoRepository
                val navigationHub = value.navigationHubProvider.get() as NavigationHub
                // A new PlaybackLifecycleObserver wraps the navigation hub on every inject, in
                // this branch and in modes 2, 3 and 4.
                target.zinAppNavigatorHandler = PlaybackLifecycleObserver(navigationHub)
                target.pendingValdeDexProgressUseCase = value.valdeDexFeedbackHandlerProvider.get() as ValdeDexFeedbackHandler
                target.uiScheduler = value.uiSchedulerProvider.get() as Scheduler
                val bridgePresenter = value.bridgePresenterProvider.get() as BridgePresenter
                val preferences = value.userPreferencesProvider.get() as UserPreferences
                // The presenter is built directly, not through a provider. Each inject therefore
                // creates a new presenter with its own event subject and its own merged stream.
                val presenter = ChoreoChallengeIntroPresenter()
                // Local event source. Both presenter.eventsSubject and the merge below hold this
                // same subject, so anything pushed into presenter.eventsSubject comes out of
                // presenter.events.
                val eventsSubject = PublishSubject.create<Unit>()
                presenter.eventsSubject = eventsSubject
                val bridgeEvents = bridgePresenter.bridgeEvents
                // Each bridge event passes through this handler's invoke before it joins the
                // presenter's stream. The handler is built with the user preferences read just
                // above.
                val actionHandler = PresenterActionHandler(preferences, 0)
                val mapper = io.reactivex.rxjava3.functions.Function<Unit, Any> { actionHandler.invoke(it) }
                // merge emits items from both sources as they arrive, with no fixed order between
                // the two. Under RxJava merge rules it terminates with an error as soon as either
                // source fails. ObservableMap applies the mapper to every bridge event.
                val events = Observable.merge(eventsSubject, ObservableMap(bridgeEvents, mapper))
                presenter.events = events
                // Assigned last, after eventsSubject and events are set, so the activity receives
                // a presenter whose streams are already connected.
                target.presenter = presenter
            }
            1 -> {
                val target = instance as PdfViewerActivity
                // Mode 1 sets only the injector map and the presenter. It reads neither
                // sharedProvider nor the toolbar, session and mini-player fields that modes 0, 2
                // and 4 assign.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, pdfViewerInjector())
                val value = component as AppMembersInjector
                // The presenter receives the application context that ExtraProvider derives from
                // the app, not the activity itself.
                val context: Context = ExtraProvider.provideApplicationContext(value.app)
                val dataSource = value.legacyApiServiceProvider.get() as DataSource
                val uiScheduler = value.uiSchedulerProvider.get() as Scheduler
                // owner holds the activity only when this instance came from the PdfViewerActivity
                // constructor. In any other mode owner is this object, and the cast throws
                // ClassCastException.
                val ownerActivity: Activity = owner as PdfViewerActivity
                // getStringExtra returns null when the intent lacks extra_url, and !! then throws
                // NullPointerException. The activity must therefore be started with that string
                // extra.
                val url = ownerActivity.intent.getStringExtra("extra_url")!!
                Preconditions.checkNotNullFromProvides(url)
                // MediaHolder takes context, API service, UI scheduler and url in that order. A
                // new one is created on each inject.
                target.presenter = MediaHolder(context, dataSource, uiScheduler, url)
            }
            2 -> {
                val target = instance as PlaylistVolumeActivity
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, playlistVolumeInjector())
                // The same memoized ActivityCallbacks object that modes 0 and 4 read, with one per
                // instance of this class.
                target.activityCallbacks = (sharedProvider as Provider<*>).get() as ActivityCallbacks
                val value = component as AppMembersInjector
                // The assignments from here to uiScheduler match branches 0 and 4 one for one. A
                // change to these shared activity fields has to be repeated in all three branches.
                target.switchDevicesManager = value.audioSessionControllerProvider.get() as FirebaseAudioSessionManager
                val seekController = value.mediaSessionHolderProvider.get() as MediaSessionHolder
                target.toolbarPresenter = value.toolbarPresenterProvider.get() as ToolbarPresenter
                target.audioSession = value.playerSessionControllerProvider.get() as PlayerSessionController
                target.networkStatus = value.networkStatusManagerProvider.get() as NetworkStatusManager
                target.navController = value.navigationStateProvider.get() as NavigationState
                val dispatcher = value.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
                val straightShareController = value.mediaSessionHolderProvider.get() as MediaSessionHolder
                target.miniPlayerManagerFactory = DispatchHolder(dispatcher, straightShareController)
                target.sprigSurveysTracker = value.videoRepositoryProvider.get() as VideoRepository
                val navigationHub = value.navigationHubProvider.get() as NavigationHub
                target.zinAppNavigatorHandler = PlaybackLifecycleObserver(navigationHub)
                target.pendingValdeDexProgressUseCase = value.valdeDexFeedbackHandlerProvider.get() as ValdeDexFeedbackHandler
                target.uiScheduler = value.uiSchedulerProvider.get() as Scheduler
                // Read through the DoubleCheck set up by the PlaylistVolumeActivity constructor,
                // so the same id comes back on every inject. The Int constructor leaves a
                // SwitchingProvider here, so mode 2 needs the typed constructor for this cast to
                // succeed.
                val playlistId = (provider13 as Provider<*>).get() as Long
                val sessionController = value.playerSessionControllerProvider.get() as PlayerSessionController
                val playerControls = value.playerControlsProvider.get() as PlayerControls
                val syncTracker = value.playlistSyncManagerProvider.get() as PlaylistSyncManager
                val offlineRequestManager = SongAvailabilityChecker(syncTracker)
                // A second get() of the network status manager. This is the instance passed to the
                // presenter below, separate from the one read into target.networkStatus.
                val connectivityGate = value.networkStatusManagerProvider.get() as NetworkStatusManager
                val uiScheduler = value.uiSchedulerProvider.get() as Scheduler
                val ioScheduler = value.ioSchedulerProvider.get() as Scheduler
                val computationScheduler = value.computationSchedulerProvider.get() as Scheduler
                // The three Scheduler schedulers are passed by position in the order ui, io,
                // computation. They share one type, so swapping two of them still compiles.
                target.presenter = PlaylistVolumePresenter(value.legacyPlaylistsDaoProvider.get() as PlaylistsDao, playlistId, sessionController, playerControls, MusicAccessibilityChecker(value.musicDownloadManagerProvider.get() as MusicDownloadManager), connectivityGate, value.legacyUiSchedulerProvider.get() as rx.Scheduler, rx.schedulers.Schedulers.computation())
                // Assigned after the presenter. The tracker is set on the activity only and is not
                // passed to the presenter here.
                target.analytics = value.analyticsTrackerProvider.get() as AnalyticsTracker
            }
            3 -> {
                val target = instance as RewindActivity
                // Mode 3 sets only the injector map, the navigation handler and the media session
                // holder. It reads no sharedProvider or presenter.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, rewindInjector())
                val value = component as AppMembersInjector
                val navigationHub = value.navigationHubProvider.get() as NavigationHub
                target.zinAppNavigatorHandler = PlaybackLifecycleObserver(navigationHub)
                target.mediaSession = value.mediaSessionHolderProvider.get() as MediaSessionHolder
            }
            4 -> {
                val target = instance as VideoPlaylistReorderActivity
                // The map installed here has no entry for a thirteenth fragment, because
                // provider13 holds the presenter in this mode rather than a factory.
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, videoPlaylistReorderInjector())
                target.activityCallbacks = (sharedProvider as Provider<*>).get() as ActivityCallbacks
                val value = component as AppMembersInjector
                target.switchDevicesManager = value.audioSessionControllerProvider.get() as FirebaseAudioSessionManager
                val seekController = value.mediaSessionHolderProvider.get() as MediaSessionHolder
                target.toolbarPresenter = value.toolbarPresenterProvider.get() as ToolbarPresenter
                target.audioSession = value.playerSessionControllerProvider.get() as PlayerSessionController
                target.networkStatus = value.networkStatusManagerProvider.get() as NetworkStatusManager
                target.navController = value.navigationStateProvider.get() as NavigationState
                val dispatcher = value.miniPlayerVisibilityManagerProvider.get() as MiniPlayerVisibilityManager
                val skipForwardController = value.mediaSessionHolderProvider.get() as MediaSessionHolder
                target.miniPlayerManagerFactory = DispatchHolder(dispatcher, skipForwardController)
                target.sprigSurveysTracker = value.videoRepositoryProvider.get() as VideoRepository
                val navigationHub = value.navigationHubProvider.get() as NavigationHub
                target.zinAppNavigatorHandler = PlaybackLifecycleObserver(navigationHub)
                target.pendingValdeDexProgressUseCase = value.valdeDexFeedbackHandlerProvider.get() as ValdeDexFeedbackHandler
                target.uiScheduler = value.uiSchedulerProvider.get() as Scheduler
                // provider13 is the DoubleCheck built in the VideoPlaylistReorderActivity
                // constructor. The presenter is created on the first read here, and every later
                // inject on this instance receives that same object.
                target.presenter = (provider13 as Provider<*>).get() as ReorderPresenter
                // The drag-sort base reads the same presenter (as MusicPlaylistReorderActivity's basePresenter).
                target.basePresenter = target.presenter
                val analyticsTracker = value.analyticsTrackerProvider.get() as AnalyticsTracker
                // imageLoader comes from the app injector, not from provider13.
                target.imageLoader = value.createResourceProvider()
            }
            else -> {
                val target = instance as WhatsNewActivity
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, whatsNewInjector())
                // This branch also catches every switchId other than 0 to 4. WhatsNewActivity
                // receives only the injector map and Preferences.
                target.preferences = (component as AppMembersInjector).preferencesProvider.get() as Preferences
            }
        }
    }

    /** The injector map of the activity this instance serves, picked by switchId as in inject. */
    fun androidInjector(): DispatchingAndroidInjector<Any> = when (switchId) {
        // Each call builds a new map through the matching method, so two calls return different
        // DispatchingAndroidInjector objects with the same entries.
        0 -> choreoChallengeIntroInjector()
        1 -> pdfViewerInjector()
        2 -> playlistVolumeInjector()
        3 -> rewindInjector()
        4 -> videoPlaylistReorderInjector()
        else -> whatsNewInjector()
    }

    /**
     * Builds the injector map seen from PdfViewerActivity. It holds 37 app-wide entries from
     * AppMembersInjector plus 12 fragment entries from provider2 to provider13, and that total of
     * 49 matches the number passed to builderWithExpectedSize. The SwitchingProvider casts mean it works
     * only on an instance from the PdfViewerActivity constructor.
     */
    fun pdfViewerInjector(): DispatchingAndroidInjector<Any> {
        // The size is only a capacity hint and does not limit the map. buildOrThrow() later
        // rejects a class key put twice by throwing IllegalArgumentException.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        val value = component as AppMembersInjector
        // These 37 app-wide entries are identical in all six *Injector() methods. They come
        // straight from the AppMembersInjector's factory fields and do not depend on the mode.
        builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, value.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, value.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, value.clearUserDataWorkerInjectorFactory)
        // Fragment entries start at provider2 here, so PickImageFragment still gets the
        // SwitchingProvider with index 4, as in the other modes.
        builder.put(PickImageFragment::class.java, provider2 as SwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, provider3 as SwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, provider4 as SwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, provider5 as SwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, provider6 as SwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, provider7 as SwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, provider8 as SwitchingProvider)
        builder.put(SoundEffectDialog::class.java, provider9 as SwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, provider10 as SwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, provider11 as SwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, provider12 as SwitchingProvider)
        // MiniPlayerFragment maps to index 2 in every injector method. Only the field holding that
        // provider differs in mode 1.
        builder.put(MiniPlayerFragment::class.java, provider13 as SwitchingProvider)
        // Duplicate class keys fail here. Adding a fragment class that is already present would
        // make every inject in this mode throw.
        val map = builder.buildOrThrow()
        // The first map is keyed by class, and the second, empty map is the string-keyed one that
        // dagger-android also accepts. The generic cast is unchecked, so a value of the wrong type
        // fails only when a fragment of that class is injected.
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * Builds the mode 2 map from the 37 shared entries plus the twelve fragment providers in
     * provider1 to provider12, 49 in all. provider13 is left out because in this mode it holds the
     * playlist id, not a factory.
     */
    fun playlistVolumeInjector(): DispatchingAndroidInjector<Any> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        val value = component as AppMembersInjector
        builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, value.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, value.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, value.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, provider1 as SwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, provider2 as SwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, provider3 as SwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, provider4 as SwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, provider5 as SwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, provider6 as SwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, provider7 as SwitchingProvider)
        builder.put(SoundEffectDialog::class.java, provider8 as SwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, provider9 as SwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, provider10 as SwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, provider11 as SwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, provider12 as SwitchingProvider)
        val map = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    fun rewindInjector(): DispatchingAndroidInjector<Any> {
        // 50 is the 37 app-wide entries plus thirteen fragment entries, the last one being
        // ViewModelScreen.
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(50)
        val value = component as AppMembersInjector
        builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, value.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, value.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, value.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, provider1 as SwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, provider2 as SwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, provider3 as SwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, provider4 as SwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, provider5 as SwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, provider6 as SwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, provider7 as SwitchingProvider)
        builder.put(SoundEffectDialog::class.java, provider8 as SwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, provider9 as SwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, provider10 as SwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, provider11 as SwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, provider12 as SwitchingProvider)
        // Index 13 comes only from the Int constructor's switchId 3 branch. In modes 2 and 4,
        // provider13 is a DoubleCheck and this cast throws ClassCastException.
        builder.put(ViewModelScreen::class.java, provider13 as SwitchingProvider)
        val map = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * The mode 4 layout matches playlistVolumeInjector(). provider13 holds the memoized reorder
     * presenter and is not registered as a fragment factory.
     */
    fun videoPlaylistReorderInjector(): DispatchingAndroidInjector<Any> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(49)
        val value = component as AppMembersInjector
        builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, value.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, value.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, value.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, provider1 as SwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, provider2 as SwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, provider3 as SwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, provider4 as SwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, provider5 as SwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, provider6 as SwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, provider7 as SwitchingProvider)
        builder.put(SoundEffectDialog::class.java, provider8 as SwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, provider9 as SwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, provider10 as SwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, provider11 as SwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, provider12 as SwitchingProvider)
        val map = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * The shared 49 entries plus the What's New fragment, bound to provider13 as a
     * SourceSupplier3, hence the 50 hint. On an instance not built with switchId 5, the cast at
     * the end throws ClassCastException before the map is built.
     */
    fun whatsNewInjector(): DispatchingAndroidInjector<Any> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(50)
        val value = component as AppMembersInjector
        builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, value.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, value.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, value.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, provider1 as SwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, provider2 as SwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, provider3 as SwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, provider4 as SwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, provider5 as SwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, provider6 as SwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, provider7 as SwitchingProvider)
        builder.put(SoundEffectDialog::class.java, provider8 as SwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, provider9 as SwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, provider10 as SwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, provider11 as SwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, provider12 as SwitchingProvider)
        builder.put(WhatsNewFragment::class.java, provider13 as SourceSupplier3)
        val map = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }

    /**
     * The shared 49 entries plus the Screen fragment bound to provider13 as a SwitchingProvider.
     * The Int constructor's default branch gives provider13 index 3 for this entry.
     */
    fun choreoChallengeIntroInjector(): DispatchingAndroidInjector<Any> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, Any>(50)
        val value = component as AppMembersInjector
        builder.put(NavigationActivity::class.java, value.navigationActivityInjectorFactory)
        builder.put(VideoPlayerActivity::class.java, value.videoPlayerActivityInjectorFactory)
        builder.put(PlaylistTipsActivity::class.java, value.playlistTipsActivityInjectorFactory)
        builder.put(AudioPlayerActivity::class.java, value.audioPlayerActivityInjectorFactory)
        builder.put(LoginActivity::class.java, value.loginActivityInjectorFactory)
        builder.put(ForgotPasswordActivity::class.java, value.forgotPasswordActivityInjectorFactory)
        builder.put(WebViewActivity::class.java, value.webViewActivityInjectorFactory)
        builder.put(MaintenanceActivity::class.java, value.maintenanceActivityInjectorFactory)
        builder.put(MusicMigrationActivity::class.java, value.musicMigrationActivityInjectorFactory)
        builder.put(TipActivity::class.java, value.tipActivityInjectorFactory)
        builder.put(AddToPlaylistActivity::class.java, value.addToPlaylistActivityInjectorFactory)
        builder.put(AddVideoToPlaylistActivity::class.java, value.addVideoToPlaylistActivityInjectorFactory)
        builder.put(TrimActivity::class.java, value.trimActivityInjectorFactory)
        builder.put(AdjustTempoActivity::class.java, value.adjustTempoActivityInjectorFactory)
        builder.put(SoundEffectActivity::class.java, value.soundEffectActivityInjectorFactory)
        builder.put(CreateMusicPlaylistActivity::class.java, value.createMusicPlaylistActivityInjectorFactory)
        builder.put(CreateVideoPlaylistActivity::class.java, value.createVideoPlaylistActivityInjectorFactory)
        builder.put(ModifyMusicPlaylistActivity::class.java, value.modifyMusicPlaylistActivityInjectorFactory)
        builder.put(ModifyVideoPlaylistActivity::class.java, value.modifyVideoPlaylistActivityInjectorFactory)
        builder.put(WhatsNewActivity::class.java, value.whatsNewActivityInjectorFactory)
        builder.put(OtherDevicePlayingActivity::class.java, value.otherDevicePlayingActivityInjectorFactory)
        builder.put(MusicPlaylistReorderActivity::class.java, value.musicPlaylistReorderActivityInjectorFactory)
        builder.put(VideoPlaylistReorderActivity::class.java, value.videoPlaylistReorderActivityInjectorFactory)
        builder.put(PlaylistVolumeActivity::class.java, value.playlistVolumeActivityInjectorFactory)
        builder.put(PdfViewerActivity::class.java, value.pdfViewerActivityInjectorFactory)
        builder.put(LookBackVideoActivity::class.java, value.lookBackVideoActivityInjectorFactory)
        builder.put(ChoreoChallengeIntroActivity::class.java, value.choreoChallengeIntroActivityInjectorFactory)
        builder.put(ForceUpdateActivity::class.java, value.forceUpdateActivityInjectorFactory)
        builder.put(SollaRoActivity::class.java, value.sollaRoActivityInjectorFactory)
        builder.put(RewindActivity::class.java, value.rewindActivityInjectorFactory)
        builder.put(ShareTargetBroadcastReceiver::class.java, value.shareTargetBroadcastReceiverInjectorFactory)
        builder.put(RetryMusicDownloadReceiver::class.java, value.retryMusicDownloadReceiverInjectorFactory)
        builder.put(RewindShareIntentReceiver::class.java, value.rewindShareIntentReceiverInjectorFactory)
        builder.put(MediaService::class.java, value.mediaServiceInjectorFactory)
        builder.put(FirebaseMessaging::class.java, value.firebaseMessagingInjectorFactory)
        builder.put(FenmeLioJobService::class.java, value.fenmeLioJobServiceInjectorFactory)
        builder.put(ClearUserDataWorker::class.java, value.clearUserDataWorkerInjectorFactory)
        builder.put(PickImageFragment::class.java, provider1 as SwitchingProvider)
        builder.put(AddBreakDialogFragment::class.java, provider2 as SwitchingProvider)
        builder.put(RouteChooserDialogFragment::class.java, provider3 as SwitchingProvider)
        builder.put(RemovePlaylistDialog::class.java, provider4 as SwitchingProvider)
        builder.put(PlaylistFeedbackDialog::class.java, provider5 as SwitchingProvider)
        builder.put(PlaylistNameDialogFragment::class.java, provider6 as SwitchingProvider)
        builder.put(CrossfadeDialogFragment::class.java, provider7 as SwitchingProvider)
        builder.put(SoundEffectDialog::class.java, provider8 as SwitchingProvider)
        builder.put(PlaylistReadyDialog::class.java, provider9 as SwitchingProvider)
        builder.put(FeedbackDialogFragment::class.java, provider10 as SwitchingProvider)
        builder.put(LowPerformanceDialog::class.java, provider11 as SwitchingProvider)
        builder.put(MiniPlayerFragment::class.java, provider12 as SwitchingProvider)
        // If provider13 came from mode 2, 4 or 5 this cast throws ClassCastException. With the
        // mode 1 or mode 3 layout, Screen would be bound to index 2 or 13 instead of 3.
        builder.put(Screen::class.java, provider13 as SwitchingProvider)
        val map = builder.buildOrThrow()
        return DispatchingAndroidInjector_Factory.newInstance<Any>(map as Map<Class<*>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<*>>>, ImmutableMap.of())
    }
}
