/*
 * Runs the video player screen. onCreate wires window-inset padding, picture-in-picture and back
 * handling, builds the UI controller and playback bindings, reads the launch data from the intent
 * and hands it to the presenter. It then subscribes to the presenter streams and view clicks,
 * gathering the subscriptions in one CompositeSubscription that onDestroy clears before it
 * detaches the player and stops the video session. Call order matters: initializeUI sets videoUI,
 * initializeVideoPlayer passes it to VideoPlaybackBindings, and loadNewSession runs before the
 * subscriptions are made. The lateinit dependencies are not assigned in this class and must be set
 * before onCreate reads them, or the first access throws.
 */
package com.qualarel.zumba.view.video.player

import interop.toV1Observable
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.player.support.FunctionAdapter
import app.player.support.VideoPlayerFunctions
import interop.toV1Subscription
import io.reactivex.rxjava3.core.Observable
import com.qualarel.zumba.cast.view.CurrentMediaSessionManager
import app.adapters.AdapterFactory
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main2.BaseNavigationActivity
import cast.session.CastSessionRepository
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.ToggleVideoType
import app.ui.binding.MainScreenBinding
import app.binding.factory.ViewBindingFactory
import factories.PlayerManagerFactory
import app.featureflags.FeatureFlagRouter
import app.image.ImageLoader
import app.ui.insets.applyInsetter
import kotlinx.coroutines.launch
import androidx.core.view.updatePadding
import app.ui.insets.InsetsBuilder
import logging.DebugLog as Logger
import app.main.NavigationBackCallback
import app.factory2.VideoSession
import video.player.rx.VideoPlaybackBindings
import com.qualarel.zumba.preferences.UserPreferences
import app.remote.RemoteRoutes
import app.player.support.VideoPlayerActionHandler
import app.player.support.HeaderItemDelegate
import app.player.support.PictureInPictureHelper
import app.player.support.VideoPlayerMapper as PlayerInsetsCallbacks
import app.player.support.SpanCreator
import videoplayer.VideoPlayerContract
import app.player.support.VideoPlayerController
import app.player.support.VideoPlayerItemDelegate
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.internal.functions.Functions
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

class VideoPlayerActivity : BaseNavigationActivity(), VideoPlayerContract {
    // Binding and presentation
    val binding: MainScreenBinding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 20)() as MainScreenBinding }
    /**
     * Feeds the subscriptions in onCreate and is passed into VideoPlayerController, so it must be
     * assigned before initializeUI runs.
     */
    lateinit var presenter: VideoPlayerPresenter

    // Lifecycle
    val disposables = CompositeSubscription()

    // Video & session management
    lateinit var videoSession: VideoSession
    /**
     * initializeVideoPlayer attaches binding.player to it, and its visibilityChanges stream is
     * subscribed in onCreate.
     */
    lateinit var videoPlayer: app.factory2.VideoPlayerController
    /**
     * Assigned in initializeVideoPlayer; onDestroy clears its replayedState composite.
     */
    lateinit var videoPlayerManager: VideoPlaybackBindings
    /**
     * Assigned in initializeUI and read by initializeVideoPlayer, onConfigurationChanged and
     * onDestroy, so those must come after it.
     */
    lateinit var videoUI: VideoPlayerController

    // Dependencies
    lateinit var appPreferences: ImageLoader
    lateinit var cast: CastSessionRepository
    lateinit var mediaRoutes: RemoteRoutes
    lateinit var playerManagerFactory: PlayerManagerFactory
    lateinit var currentMediaSessionManagerFactory: CurrentMediaSessionManager.SessionHolderBox
    /**
     * Read through spanCreator.
     */
    lateinit var latestSelector: SpanCreator
    lateinit var userPreferences: UserPreferences
    lateinit var featuresManager: FeatureFlagRouter
    /**
     * Getters read the lateinit field on each call, so they throw until it is assigned.
     */
    val spanCreator: SpanCreator get() = latestSelector
    val imageLoader: ImageLoader get() = appPreferences

    // UI helpers
    val adapter = AdapterFactory.create(
        VideoPlayerItemDelegate(this, 0),
        HeaderItemDelegate(0),
        HeaderItemDelegate(1),
        VideoPlayerItemDelegate(this, 1),
        HeaderItemDelegate(2)
    )

    // Picture-in-Picture
    lateinit var pipHelper: PictureInPictureHelper
    /**
     * Enabled only while the screen is in landscape; set in onCreate and updated in
     * onConfigurationChanged.
     */
    lateinit var landscapeBackPressedCallback: NavigationBackCallback

    // Misc session/player vars
    var sessionId: String? = null

    override fun supportsPlaybackBar(): Boolean = false

    /** The client-wide choreo notes address this player was started with (a session's notesUrl), if any. */
    val choreoNotesSource: String?
        get() = (IntentCompat.getParcelableExtra(intent, "extra_player_type", VideoPlayerInitData::class.java)
                as? VideoPlayerInitData.Session)?.notesUrl

    /**
     * Calls pipHelper.enterPictureInPicture directly, so calling this requests picture-in-picture
     * immediately with the given callbacks.
     */
    fun setPipCallbacks(onEntered: () -> Unit, onDisallowed: () -> Unit) {
        pipHelper.enterPictureInPicture(onEntered, onDisallowed)
    }

    /**
     * Runs from onCreate and again from onNewIntent after setIntent, so each new launch intent
     * restarts the presenter with fresh data.
     */
    fun loadNewSession() {
        val data = IntentCompat.getParcelableExtra(intent, "extra_player_type", VideoPlayerInitData::class.java)
        sessionId = (data as? VideoPlayerInitData.Session)?.sessionId
        if (data != null) {
            val pres = presenter
            Logger.debug("VideoPlayerPresenter", "loadNewSession $data")
            // The presenter reacts to each value pushed onto this subject; a repeated intent
            // pushes again rather than being ignored.
            pres.playerDataSubject.onNext(data)
        } else {
            // Without launch data there is nothing to play, so the screen closes.
            finish()
        }
    }

    /**
     * While casting, playback runs on the remote device, so the local player is left alone.
     */
    fun pauseIfNotCasting() {
        if (!cast.isCasting()) videoSession.playerController.player.pause()
    }

    /**
     * The hex identity hash tells apart log lines from separate instances of this activity.
     */
    val logTag: String get() = "VideoPlayerActivity@${Integer.toHexString(hashCode())}"

    fun getToggleButton(type: ToggleVideoType): CheckedTextView = when (type) {
        ToggleVideoType.ONE_ON_ONE -> binding.tabOne
        ToggleVideoType.LIVE_CLASS -> binding.tabTwo
    }

    /**
     * Landscape hides the status and navigation bars, and a swipe shows them only briefly;
     * portrait shows them again.
     */
    fun updateSystemBars(isLandscape: Boolean) {
        val window = window
        val decorView = getWindow().decorView
        // The insets controller picks its implementation for the running platform version
        val controller = WindowInsetsControllerCompat(window, decorView)
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (isLandscape) {
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun finish() {
        val tag = logTag
        Logger.debug(tag, "finish")
        FirebaseCrashlytics.getInstance().log("$tag:finish")
        super.finish()
    }

    /**
     * Called only for configuration changes the activity handles itself instead of being
     * recreated, so orientation-dependent state is refreshed here by hand.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateSystemBars(isLandscape)
        // Emits a bare signal that tells the UI controller to lay out again for the new
        // orientation.
        videoUI.layoutSubject.onNext(Any())
        landscapeBackPressedCallback.isEnabled = isLandscape
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            // The root gets horizontal padding from the system bars, so content stays clear of
            // side cutouts in landscape.
            root.applyInsetter { InsetsBuilder.type(it) { bars -> bars.padding(horizontal = true) } }
            videoPlayerMain.applyInsetter { InsetsBuilder.type(it, PlayerInsetsCallbacks(2)) }
            list.applyInsetter { InsetsBuilder.type(it, PlayerInsetsCallbacks(0)) }
            // Removing the listener lets the collapsing toolbar fall back to the default inset
            // handling.
            ViewCompat.setOnApplyWindowInsetsListener(collapsingToolbar, null)
            videoPlayerHeader.root.applyInsetter(PlayerInsetsCallbacks(1))
            // Top padding tracks the status bar height; the insets are returned unconsumed so
            // sibling views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(videoPlayerToolbar) { view, insets -> view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top); insets }

            val dimension = resources.getDimensionPixelSize(R.dimen.big_margin)
            // The base margin is added on each dispatch rather than to the current padding, so it
            // never accumulates; for example, a 16 px margin plus a 48 px navigation bar gives 64
            // px.
            ViewCompat.setOnApplyWindowInsetsListener(controls) { view, insets -> view.updatePadding(bottom = dimension + insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom); insets }
        }

        // Initialize logging and Picture-in-Picture
        val tag = logTag
        Logger.debug(tag, "onCreate")
        FirebaseCrashlytics.getInstance().log("$tag:onCreate")
        // Must be created before its backPressedCallback is registered below.
        pipHelper = PictureInPictureHelper(this, featuresManager)
        val playerView = binding.player
        // Picture-in-picture needs API 26; the coroutine runs in lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        if (pipHelper.isSupported() && Build.VERSION.SDK_INT >= 26) {
            lifecycleScope.launch { pipHelper.trackSourceRectHint(playerView) }
        }

        // Register back pressed callbacks
        onBackPressedDispatcher.addCallback(pipHelper.backPressedCallback)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Starts enabled only if the activity is created in landscape.
        landscapeBackPressedCallback = NavigationBackCallback(this, isLandscape)
        onBackPressedDispatcher.addCallback(landscapeBackPressedCallback)

        // Initialize media session
        CurrentMediaSessionManager(currentMediaSessionManagerFactory.mediaSessionHolder, this)
        setBottomNavVisible(false)

        // Setup UI components
        initializeUI()
        initializeVideoPlayer()
        loadNewSession()

        // Bind presenter streams and UI callbacks
        val pres = presenter
        val states = pres.playerStateObservable as Observable<Any>
        // observeOn only moves delivery onto uiScheduler2; no rate limiting is applied despite the
        // variable's name.
        val throttle = states.observeOn(pres.uiScheduler2)
        val stateUpdates = (
            throttle.subscribe({ VideoPlayerFunctions(pres, 11)(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        ).toV1Subscription()
        val qualityUpdates = pres.trackChangeSubject.subscribe(FunctionAdapter(9, VideoPlayerFunctions(pres, 12)))
        // withLatestFrom drops clicks that arrive before any player state has been emitted; the
        // LATEST strategy keeps only the newest state when converting to RxJava 1.
        val playlistClicks = pres.playlistVideoClickedSubject
            .withLatestFrom(toV1Observable(states, BackpressureStrategy.LATEST)) { track, queue -> Pair(track, queue) }
            .observeOn(pres.uiScheduler)
            .subscribe(FunctionAdapter(10, VideoPlayerFunctions(pres, 13)))
        // Errors in the RxJava 3 subscriptions go to Functions.ON_ERROR_MISSING, which reports
        // them through RxJavaPlugins.onError instead of handling them here.
        disposables.addAll(
            CompositeSubscription(stateUpdates, qualityUpdates, playlistClicks),
            presenter.playlistItems.doOnNext(adapter::accept).subscribe(FunctionAdapter(1, VideoPlayerActionHandler(this, 5))),
            presenter.addVideoToPlaylistEvents.subscribe(FunctionAdapter(7, VideoPlayerActionHandler(this, 7))),
            presenter.playlistItemClickedObservable.subscribe(FunctionAdapter(9, VideoPlayerActionHandler(this, 13))),
            presenter.moreOptionsClickedObservable.subscribe(FunctionAdapter(11, VideoPlayerActionHandler(this, 14))),
            presenter.ratingObservable.subscribe(FunctionAdapter(12, VideoPlayerActionHandler(this, 15))),
            presenter.favoriteObservable.subscribe(FunctionAdapter(10, VideoPlayerActionHandler(this, 10))),
            presenter.playbackErrorObservable.subscribe(FunctionAdapter(13, VideoPlayerActionHandler(this, 16))),
            presenter.shareEventsObservable.subscribe(FunctionAdapter(14, VideoPlayerActionHandler(this, 17))),
            presenter.nextEpisode.subscribe(FunctionAdapter(15, VideoPlayerActionHandler(this, 18))),
            presenter.fetchErrorObservable.subscribe(FunctionAdapter(0, VideoPlayerActionHandler(this, 0))),
            (presenter.videoEventsObservable as Observable<Boolean>).subscribe(binding.toggle.visibility(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).toV1Subscription(),
            (
                presenter.seekObservable.subscribe(
                    { VideoPlayerActionHandler(this, 1)(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ).toV1Subscription(),
            (
                presenter.controlsStateObservable.subscribe(
                    { VideoPlayerActionHandler(this, 2)(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ).toV1Subscription(),
            (
                binding.tabTwo.clicks().subscribe(
                    { VideoPlayerActionHandler(this, 3)(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ).toV1Subscription(),
            (
                binding.tabOne.clicks().subscribe(
                    { VideoPlayerActionHandler(this, 4)(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ).toV1Subscription(),
            (
                presenter.uiStateObservable.subscribe(
                    { VideoPlayerActionHandler(this, 6)(it) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ).toV1Subscription(),
            videoSession.progress().subscribe(FunctionAdapter(2, VideoPlayerActionHandler(this, 8))),
            videoPlayerManager.managerEvents().subscribe(FunctionAdapter(3, VideoPlayerActionHandler(this, 9))),
            videoSession.sessionUpdates()
                .switchMap { it.videoSizes() }
                .filter { it.width > 0 && it.height > 0 }
                .distinctUntilChanged()
                .subscribe(FunctionAdapter(6, VideoPlayerActionHandler(this, 11))),
            videoPlayer.visibilityChanges.subscribe(FunctionAdapter(8, VideoPlayerActionHandler(this, 12)))
        )
        val currentBinding = binding
        // Posting defers the request until the view is attached and laid out, so the inset
        // listeners set above receive a fresh dispatch.
        currentBinding.videoPlayerMain.post { ViewCompat.requestApplyInsets(currentBinding.root) }
    }

    override fun onDestroy() {
        val tag = logTag
        Logger.debug(tag, "onDestroy")
        FirebaseCrashlytics.getInstance().log("$tag:onDestroy")
        // Clearing the subscriptions first means no handler runs against the player view after it
        // is detached below.
        disposables.clear()
        (videoPlayerManager.replayedState as CompositeSubscription).clear()
        val ui = videoUI
        ui.subscriptions.unsubscribe()
        // Detaches the player from the view so the view no longer holds it.
        ui.binding.player.setPlayer(null)
        val rotationObserver = ui.rotationObserver
        // Unregisters the rotation observer through the content resolver of the activity it holds.
        rotationObserver.activity.contentResolver.unregisterContentObserver(rotationObserver.observer)
        videoSession.stopSession(true)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Intents without launch data leave the current intent and playback untouched.
        if (intent.extras?.containsKey("extra_player_type") == true) {
            setIntent(intent)
            loadNewSession()
        }
    }

    override fun onPictureInPictureModeChanged(isInPiPMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPiPMode, newConfig)
        val tag = logTag
        val message = "onPictureInPictureModeChanged: $isInPiPMode"
        Logger.debug(tag, message)
        FirebaseCrashlytics.getInstance().log("$tag:$message")
        // Leaving picture-in-picture while the activity is below STARTED means it is not coming
        // back to full screen, so local playback is stopped unless it is casting.
        if (!isInPiPMode && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (!cast.isCasting()) videoSession.stopSession(true)
        }
    }

    override fun onPictureInPictureRequested(): Boolean {
        val tag = logTag
        Logger.debug(tag, "onPictureInPictureRequested")
        FirebaseCrashlytics.getInstance().log("$tag:onPictureInPictureRequested")
        // Returning true tells the platform the request was handled; if picture-in-picture is not
        // allowed, playback pauses unless it is casting.
        pipHelper.enterPictureInPicture({}, { pauseIfNotCasting() })
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the system bar state on resume for the current orientation, since it may have
        // changed while the activity was away.
        updateSystemBars(resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE)
    }

    override fun onStop() {
        val tag = logTag
        Logger.debug(tag, "onStop")
        FirebaseCrashlytics.getInstance().log("$tag:onStop")
        super.onStop()
    }

    // === INITIALIZATION PHASE FUNCTIONS ===
    private fun initializeUI() {
        // The list shows the presenter's playlist items through the adapter built at construction.
        binding.list.layoutManager = MyLinearLayoutManager(this, RecyclerView.VERTICAL)
        binding.list.adapter = adapter
        // Needs presenter, cast, mediaRoutes and userPreferences to be assigned already.
        videoUI = VideoPlayerController(
            binding,
            this,
            presenter,
            cast,
            mediaRoutes,
            userPreferences
        )
    }

    /**
     * Reads videoUI, so it must run after initializeUI; the other collaborators come from
     * playerManagerFactory.
     */
    private fun initializeVideoPlayer() {
        videoPlayer.attachPlayerView(binding.player)
        val factory = playerManagerFactory
        videoPlayerManager = VideoPlaybackBindings(
            videoUI,
            this,
            factory.tracker,
            factory.cast,
            factory.mediaRoutes,
            factory.settings,
            factory.presenter,
            factory.videoSession,
            factory.mediaSessionHolder,
            factory.playbackState,
            factory.sessionStore,
            factory.scheduler
        )
    }

    /**
     * Each builder creates an intent whose extra_player_type data loadNewSession later reads.
     */
    companion object {
        /** Plays the one video [videoId]. */
        @JvmStatic
        fun newSingleVideoIntent(context: Context?, videoId: Long): Intent =
            VideoPlayerIntents.createIntent(context, VideoPlayerInitData.SingleVideoId(videoId))

        /** Plays the player session [sessionId] (a playlist started at a position), with its notes. */
        @JvmStatic
        fun newPlaylistIntent(context: Context?, sessionId: String, notesUrl: String? = null): Intent =
            VideoPlayerIntents.createSessionIntent(context, sessionId, notesUrl)
    }
}
