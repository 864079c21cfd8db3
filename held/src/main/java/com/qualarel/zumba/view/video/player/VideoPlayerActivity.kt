package com.qualarel.zumba.view.video.player

import interop.toV1Observable
import M1.D0_2
import M1.E0_2
import M1.F0_2
import M1.J_2
import M1.j_2
import app.media.Adapter
import adapters.createFunctionAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.database.ContentObserver
import android.os.Build
import android.os.Bundle
import android.widget.CheckedTextView
import android.widget.LinearLayout
import androidx.core.content.IntentCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.main2.BaseNavigationActivity
import callbacks.CommonCallbacks
import cast.session.CastSessionRepository
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.bumptech.glide.d_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.meldetor.shared.api.model.ToggleVideoType
import app.ui.binding.MainScreenBinding
import factories.PlayerManagerFactory
import app.featureflags.FeatureFlagRouter
import app.image.ImageLoader
import insets.applyWindowInsets
import kotlinx.coroutines.launch
import layout.PaddingCallbacks
import logging.DebugLog as Logger
import com.qualarel.zumba.session.MediaSessionHolder
import mediatracking.MediaSessionTracker
import app.main.NavigationBackCallback
import playback.VideoPlayer
import app.factory2.VideoSession
import video.player.rx.VideoPlaybackBindings
import com.qualarel.zumba.preferences.UserPreferences
import app.remote.RemoteRoutes
import subscribers.RxConsumerAdapter
import tasks.PostedTasks
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import videoplayer.ActivityPipCallbacks
import app.player.support.HeaderItemDelegate
import app.player.support.PictureInPictureHelper
import videoplayer.PipCallbacks
import videoplayer.PlayerInsetsCallbacks
import videoplayer.PresenterCallbacks
import videoplayer.RxFunctionAdapter
import videoplayer.RxFunctionWrapper
import app.player.support.SpanCreator
import videoplayer.VideoPlayerContract
import app.player.support.VideoPlayerController
import app.player.support.VideoPlayerItemDelegate
import windowinsets.InsetsCallbacks
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.internal.functions.Functions
import rx.subscriptions.CompositeSubscription
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.visibility

/**
 * Every lateinit dependency here except videoUI and videoPlayerManager is read in onCreate and
 * never assigned in this class, so each must be set before onCreate runs; otherwise Kotlin throws
 * UninitializedPropertyAccessException on first access.
 */
class VideoPlayerActivity : BaseNavigationActivity(), VideoPlayerContract {
    // Binding and presentation
    val binding: MainScreenBinding by lazy(LazyThreadSafetyMode.NONE) { MainScreenBinding.inflate(layoutInflater) }
    lateinit var presenter: VideoPlayerPresenter

    // Lifecycle
    val disposables = CompositeSubscription()

    // Video & session management
    lateinit var videoSession: VideoSession
    lateinit var videoPlayer: VideoPlayer
    lateinit var videoPlayerManager: VideoPlaybackBindings
    lateinit var videoUI: VideoPlayerController

    // Dependencies
    lateinit var appPreferences: ImageLoader
    lateinit var cast: CastSessionRepository
    lateinit var mediaRoutes: RemoteRoutes
    lateinit var playerManagerFactory: PlayerManagerFactory
    lateinit var currentMediaSessionManagerFactory: Adapter
    lateinit var latestSelector: SpanCreator
    lateinit var userPreferences: UserPreferences
    lateinit var featuresManager: FeatureFlagRouter

    // UI helpers
    val adapter = createFunctionAdapter(
        VideoPlayerItemDelegate(this, 0),
        HeaderItemDelegate(0),
        HeaderItemDelegate(1),
        VideoPlayerItemDelegate(this, 1),
        HeaderItemDelegate(2)
    )

    // Picture-in-Picture
    lateinit var pipHelper: PictureInPictureHelper
    lateinit var landscapeBackPressedCallback: NavigationBackCallback

    // Misc session/player vars
    var sessionId: String? = null

    /**
     * This screen has its own player controls, and onCreate also hides the bar explicitly.
     */
    override fun supportsPlaybackBar(): Boolean = false

    fun setPipCallbacks(onEntered: () -> Unit, onDisallowed: () -> Unit) {
        pipHelper.enterPictureInPicture(onEntered, onDisallowed)
    }

    /**
     * Takes the init data from the current intent. A missing extra, or one that is not a
     * VideoPlayerInitData, finishes the activity. sessionId is non-null only for the Session
     * variant and is reset to null otherwise.
     */
    fun loadNewSession() {
        // IntentCompat returns null both when the extra is absent and when it has another type.
        val data = IntentCompat.getParcelableExtra(intent, "extra_player_type", VideoPlayerInitData::class.java)
        sessionId = (data as? VideoPlayerInitData.Session)?.id
        if (data != null) {
            val pres = presenter
            Logger.debug("VideoPlayerPresenter", "loadNewSession $data")
            pres.initDataSubject.c(data)
        } else {
            finish()
        }
    }

    /**
     * While casting, the local player is left untouched so a pause here cannot interrupt remote
     * playback.
     */
    fun pauseIfNotCasting() {
        if (!cast.isCasting()) videoSession.playerController.player.pause()
    }

    /**
     * The identity hash in the tag tells apart log lines from different instances of this
     * activity, e.g. "VideoPlayerActivity@1a2b3c".
     */
    val logTag: String get() = "VideoPlayerActivity@${Integer.toHexString(hashCode())}"

    fun getToggleButton(type: ToggleVideoType): CheckedTextView = when (type) {
        ToggleVideoType.ONE_ON_ONE -> binding.oneOnOneButton
        ToggleVideoType.LIVE_CLASS -> binding.liveClassButton
    }

    fun updateSystemBars(isLandscape: Boolean) {
        val window = window
        val decorView = getWindow().decorView
        val keyboardController = j_2(decorView)
        val sdk = Build.VERSION.SDK_INT
        // Pick the insets controller implementation for the running platform version
        val controller: d_2 = if (sdk >= 35) {
            F0_2(window, keyboardController, 1)
        } else if (sdk >= 30) {
            D0_2(window, keyboardController, 1)
        } else if (sdk >= 26) {
            E0_2(window, keyboardController, 0)
        } else {
            D0_2(window, keyboardController, 0)
        }
        controller.h0()
        if (isLandscape) {
            controller.D()
        } else {
            controller.i0()
        }
    }

    override fun finish() {
        val tag = logTag
        Logger.debug(tag, "finish")
        FirebaseCrashlytics.getInstance().log("$tag:finish")
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        updateSystemBars(isLandscape)
        videoUI.layoutSubject.onNext(Any())
        // Keeps the landscape back callback enabled only in landscape, matching the value set in
        // onCreate.
        landscapeBackPressedCallback.isEnabled = isLandscape
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is lazy without synchronization, so it must only be touched from the main
        // thread.
        setContentView(binding.root)

        with(binding) {
            applyWindowInsets(root, CommonCallbacks(26))
            applyWindowInsets(videoPlayerMain, CommonCallbacks(27))
            applyWindowInsets(videoPlayerRecyclerView, CommonCallbacks(28))
            J_2.l(collapsingToolbar, null)
            applyWindowInsets(videoPlayerHeader.root, PlayerInsetsCallbacks(1))
            J_2.l(videoPlayerToolbar, InsetsCallbacks(11))

            val dimension = resources.getDimensionPixelSize(R.dimen.big_margin)
            J_2.l(videoPlayerButtons.buttonsContainer as LinearLayout, PaddingCallbacks(dimension, 9))
        }

        // Initialize logging and Picture-in-Picture
        val tag = logTag
        Logger.debug(tag, "onCreate")
        FirebaseCrashlytics.getInstance().log("$tag:onCreate")
        pipHelper = PictureInPictureHelper(this, featuresManager)
        val playerView = binding.videoPlayerView
        // Source-rect tracking needs the API 26 picture-in-picture APIs, so it is skipped on older
        // platforms even if the helper reports support.
        if (pipHelper.isSupported() && Build.VERSION.SDK_INT >= 26) {
            lifecycleScope.launch { pipHelper.trackSourceRectHint(playerView) }
        }

        // Register back pressed callbacks
        onBackPressedDispatcher.addCallback(pipHelper.backPressedCallback)
        // The initial enabled state comes from the current orientation because
        // onConfigurationChanged fires only for later changes.
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        landscapeBackPressedCallback = NavigationBackCallback(this, isLandscape)
        onBackPressedDispatcher.addCallback(landscapeBackPressedCallback)

        // Initialize media session
        MediaSessionTracker(currentMediaSessionManagerFactory.target as MediaSessionHolder, this)
        setPlaybackBarVisible(false)

        // Setup UI components
        initializeUI()
        initializeVideoPlayer()
        loadNewSession()

        // Bind presenter streams and UI callbacks
        val pres = presenter
        val states = pres.states
        val throttle = states.observeOn(pres.mainThreadScheduler)
        val stateUpdates = Pb.g_2.J(
            throttle.C(RxConsumerAdapter(PresenterCallbacks(pres, 11), 15), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        val qualityUpdates = pres.quality.v(RxFunctionWrapper(9, PresenterCallbacks(pres, 12)))
        val playlistClicks = pres.playlistVideoClickedSubject
            .B(toV1Observable(states, BackpressureStrategy.LATEST), SpanCreator())
            .n(pres.uiScheduler)
            .v(RxFunctionWrapper(10, PresenterCallbacks(pres, 13)))
        // Every subscription is held here and disposed together in onDestroy.
        disposables.b(
            CompositeSubscription(stateUpdates, qualityUpdates, playlistClicks),
            presenter.playlistItems.f(adapter).v(RxFunctionAdapter(ActivityCallbacks(this, 5), 1)),
            presenter.oneOnOne.v(RxFunctionAdapter(ActivityCallbacks(this, 7), 7)),
            presenter.playAgainVisible.v(RxFunctionAdapter(ActivityCallbacks(this, 13), 9)),
            presenter.titleVisibility.v(RxFunctionAdapter(ActivityCallbacks(this, 14), 11)),
            presenter.moreVideosVisibility.v(RxFunctionAdapter(ActivityCallbacks(this, 15), 12)),
            presenter.buttonsDisable.v(RxFunctionAdapter(ActivityCallbacks(this, 10), 10)),
            presenter.showAdditionalVideoSection.v(RxFunctionAdapter(ActivityCallbacks(this, 16), 13)),
            presenter.showProgress.v(RxFunctionAdapter(ActivityCallbacks(this, 17), 14)),
            presenter.nextEpisode.v(RxFunctionAdapter(ActivityCallbacks(this, 18), 15)),
            presenter.prevEpisode.v(RxFunctionAdapter(ActivityCallbacks(this, 0), 0)),
            Pb.g_2.J(presenter.toggleVisible.C(binding.toggle.visibility(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)),
            Pb.g_2.J(
                presenter.selectedFluidStack.C(
                    RxConsumerAdapter(ActivityCallbacks(this, 1), 9), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ),
            Pb.g_2.J(
                presenter.selectedChallengeOfTheWeek.C(
                    RxConsumerAdapter(ActivityCallbacks(this, 2), 10), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ),
            Pb.g_2.J(
                binding.liveClassButton.clicks().C(
                    RxConsumerAdapter(ActivityCallbacks(this, 3), 11), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ),
            Pb.g_2.J(
                binding.oneOnOneButton.clicks().C(
                    RxConsumerAdapter(ActivityCallbacks(this, 4), 12), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ),
            Pb.g_2.J(
                presenter.seekPlayTo.C(
                    RxConsumerAdapter(ActivityCallbacks(this, 6), 13), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
                )
            ),
            videoSession.progress().v(RxFunctionAdapter(ActivityCallbacks(this, 8), 2)),
            videoPlayerManager.managerEvents().v(RxFunctionAdapter(ActivityCallbacks(this, 9), 3)),
            videoSession.sessionUpdates()
                .x(RxFunctionAdapter(CommonCallbacks(24), 4))
                .g(RxFunctionAdapter(CommonCallbacks(25), 5))
                .distinctUntilChanged()
                .v(RxFunctionAdapter(ActivityCallbacks(this, 11), 6)),
            videoPlayer.visibilityChanges.v(RxFunctionAdapter(ActivityCallbacks(this, 12), 8))
        )
        val currentBinding = binding
        // Posted so the task runs on the main thread after onCreate returns and the view is
        // attached.
        currentBinding.videoPlayerMain.post(PostedTasks(3, this, currentBinding))
    }

    /**
     * Subscriptions are cleared first, then the view is detached from the player and the rotation
     * observer unregistered, before the session is released.
     */
    override fun onDestroy() {
        val tag = logTag
        Logger.debug(tag, "onDestroy")
        FirebaseCrashlytics.getInstance().log("$tag:onDestroy")
        disposables.c()
        videoPlayerManager.subscriptions.c()
        val ui = videoUI
        ui.subscription.unsubscribe()
        ui.binding.videoPlayerView.setPlayer(null)
        val rotationObserver = ui.rotationObserver
        (rotationObserver.b as Activity).contentResolver.unregisterContentObserver(rotationObserver.e as ContentObserver)
        videoSession.release(true)
        super.onDestroy()
    }

    /**
     * Only an intent that carries "extra_player_type" replaces the current one; any other intent
     * leaves the running session as it is, because loadNewSession would finish the activity when
     * the extra is missing.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras?.containsKey("extra_player_type") == true) {
            setIntent(intent)
            loadNewSession()
        }
    }

    /**
     * If PiP ends while the activity is below STARTED, the activity is not returning to the
     * foreground, so the session is released. While casting it is kept so remote playback
     * continues.
     */
    override fun onPictureInPictureModeChanged(isInPiPMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPiPMode, newConfig)
        val tag = logTag
        val message = "onPictureInPictureModeChanged: $isInPiPMode"
        Logger.debug(tag, message)
        FirebaseCrashlytics.getInstance().log("$tag:$message")
        if (!isInPiPMode && !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (!cast.isCasting()) videoSession.release(true)
        }
    }

    /**
     * Returning true reports the request as handled; entry itself goes through the helper with its
     * own success and disallowed callbacks.
     */
    override fun onPictureInPictureRequested(): Boolean {
        val tag = logTag
        Logger.debug(tag, "onPictureInPictureRequested")
        FirebaseCrashlytics.getInstance().log("$tag:onPictureInPictureRequested")
        pipHelper.enterPictureInPicture(PipCallbacks(0), ActivityPipCallbacks(this, 0))
        return true
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume as well as on configuration changes, so bar state follows the
        // current orientation even when no change was delivered.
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
        binding.videoPlayerRecyclerView.layoutManager = MyLinearLayoutManager(RecyclerView.VERTICAL)
        binding.videoPlayerRecyclerView.adapter = adapter
        videoUI = VideoPlayerController(
            binding,
            this,
            presenter,
            cast,
            mediaRoutes,
            userPreferences
        )
    }

    private fun initializeVideoPlayer() {
        videoPlayer.attach(binding.videoPlayerView)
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
