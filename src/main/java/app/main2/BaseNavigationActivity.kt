/*
 * Wraps each navigation screen's content in a shared layout with bottom navigation, a mini player
 * container, an offline banner and a snackbar host, and forwards activity results, permission
 * results and creation to injected callbacks. onCreate runs the base creation, installs the inset
 * listener and builds the mini player controller. onResume opens a set of subscriptions for
 * network state, navigation visibility, surveys and insets, and onPause cancels them, so they live
 * only while the activity is resumed. Any content set through setContentView is placed inside the
 * wrapper instead of replacing it.
 */
package app.main2

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import app.dispatch5.DispatchHolder
import app.toolbar.ToolbarPresenter
import app.videos.VideoRepository
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.music.list.PlaybackLifecycleObserver
import app.playlists2.ForwardingDelegate
import app.player.PlayerSessionController
import app.search2.ValdeDexFeedbackHandler
import app.soundeffect2.DispatchingConsumer
import app.ui.bind.ViewHelpers
import app.ui.binding.ActivityBinding
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.activitycallbacks.ActivityResult
import com.qualarel.zumba.shared.activitycallbacks.RequestedPermissions
import com.qualarel.zumba.utils.NetworkStatusManager
import com.qualarel.zumba.session.MediaSessionHolder
import com.qualarel.zumba.watcher.MediaStoreUriChangesWatcher
import com.qualarel.zumba.switchdevice.FirebaseAudioSessionManager
import com.qualarel.zumba.player.AudioPlayerActivity
import com.qualarel.zumba.view.navigation.NavigationActivity
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.jakewharton.rxbinding.view.RxView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import com.qualarel.zumba.view.base.BaseFragment as MiniPlayerFragment
import interop.toV3Observable
import app.ui3.setVisibilityOrHide
import app.ui.insets.applyInsetter
import interop.toV1Subscription
import app.store.asObservable
import lifecyclebinding.bindToLifecycle
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

abstract class BaseNavigationActivity : BaseActivity(), TabNavigationHost, PlaybackBarHost {
    companion object {
        /**
         * Pushes a value into resumeSubject, which restarts the internet check in the onResume
         * pipeline, then updates the bottom navigation. A PublishSubject drops values with no
         * subscriber, so between onPause and the next onResume only the bottom navigation is
         * updated.
         */
        fun refreshMiniPlayerVisibility(activity: BaseNavigationActivity) {
            activity.resumeSubject.onNext(Any())
            activity.setBottomNavVisible(activity.shouldShowMiniPlayer())
        }
    }

    @Inject
    lateinit var navController: NavigationState

    @Inject
    internal lateinit var zinAppNavigatorHandler: PlaybackLifecycleObserver

    @Inject
    lateinit var activityCallbacks: ActivityCallbacks

    @Inject
    lateinit var audioSession: PlayerSessionController

    @Inject
    lateinit var miniPlayerManagerFactory: DispatchHolder

    @Inject
    lateinit var networkStatus: NetworkStatusManager

    @Inject
    lateinit var toolbarPresenter: ToolbarPresenter

    @Inject
    lateinit var switchDevicesManager: FirebaseAudioSessionManager

    @Inject
    lateinit var sprigSurveysTracker: VideoRepository

    @Inject
    lateinit var pendingValdeDexProgressUseCase: ValdeDexFeedbackHandler

    @Inject
    lateinit var uiScheduler: Scheduler

    /**
     * Null until the first onResume; onPause uses a safe call for that reason.
     */
    private var networkSubscriptions: CompositeSubscription? = null
    /**
     * Each emission restarts the connection check through switchMap in onResume.
     */
    private val resumeSubject = PublishSubject.create<Any>()
    /**
     * Seeded with Insets.NONE so that the insets combineLatest in onResume has a first value
     * before any insets are dispatched.
     */
    private val insetsSubject = BehaviorSubject.createDefault<Insets>(Insets.NONE)
    var isFirstLaunch = true
    /**
     * Inflated on first access without synchronization, so the binding must be read on the main
     * thread only.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.NONE) { ActivityBinding.inflate(layoutInflater) }
    private val binding get() = bindingLazy.value

    /** The wrapper around every screen: bottom navigation, mini player and offline banner. */
    val wrapperBinding: ActivityBinding get() = binding

    @Inject
    lateinit var songsContentObserver: MediaStoreUriChangesWatcher

    /** Disposes the disposable when the activity is destroyed. */
    fun bindDisposable(disposable: io.reactivex.disposables.Disposable) {
        // The observer fires once, on destroy; a disposable bound after destruction is never
        // disposed by this call.
        lifecycle.addObserver(object : androidx.lifecycle.DefaultLifecycleObserver {
            override fun onDestroy(owner: androidx.lifecycle.LifecycleOwner) {
                disposable.dispose()
            }
        })
    }

    override fun isNavigationActivity(): Boolean = this is NavigationActivity

    open fun supportsMiniPlayer(): Boolean = this !is AudioPlayerActivity

    open fun supportsCastButton(): Boolean = true

    /**
     * Decides the bottom navigation's visibility. Only a navigation activity can show it. There,
     * the last visible fragment of the mini player base type decides: with no such fragment the
     * result is true, else it is that fragment's showMiniPlayer().
     */
    private fun shouldShowMiniPlayer(): Boolean {
        if (isNavigationActivity()) {
            val currentFragment = supportFragmentManager.fragments.lastOrNull { fragment ->
                fragment?.isVisible == true && fragment is MiniPlayerFragment
            } as? MiniPlayerFragment
            return currentFragment == null || currentFragment.showMiniPlayer()
        }
        return false
    }

    open fun supportsNavigationWrapper(): Boolean = this !is AddToPlaylistActivity

    /**
     * Gives the top visible fragment of the mini player base type the first chance at a back press
     * by calling its onBackPressed, so this call runs that fragment's back handling. Returns false
     * when there is no such fragment.
     */
    fun hasActiveNavigableFragment(): Boolean {
        val currentFragment = supportFragmentManager.fragments.lastOrNull { fragment ->
            fragment?.isVisible == true && fragment is MiniPlayerFragment
        } as? MiniPlayerFragment
        return currentFragment?.onBackPressed() ?: false
    }

    /** The latest system bar insets, as the wrapper container received them. */
    internal fun onWrapperInsets(insets: Insets) {
        insetsSubject.onNext(insets)
    }

    /**
     * The top and side insets pad the wrapper; the bottom inset goes to the bottom navigation
     * while it is shown, else to the screen content.
     */
    internal fun applyWrapperInsets(insets: Insets) {
        // The wrapper never takes the bottom inset itself, so it is not applied twice.
        binding.wrapperContainer.setPadding(insets.left, insets.top, insets.right, 0)
        // Example: with a bottom inset of 48 and the bottom navigation visible, the navigation
        // gets 48 bottom padding and the content 0; with it hidden, the content gets 48.
        val bottomNavShown = binding.wrapperBottomNavigation.visibility == View.VISIBLE
        binding.wrapperBottomNavigation.setPadding(0, 0, 0, if (bottomNavShown) insets.bottom else 0)
        binding.wrapperContent.setPadding(0, 0, 0, if (bottomNavShown) 0 else insets.bottom)
    }

    fun setBottomNavVisible(visible: Boolean) {
        binding.wrapperBottomNavigation.setVisibilityOrHide(2, visible)
    }

    /**
     * The tab is selected before finishing so the navigation state already points at home when
     * this activity closes.
     */
    open fun goHome() {
        navController.selectTab(NavigationTab.HOME)
        finish()
    }

    /**
     * Calls super.onCreate itself, which is why onCreate does not call super directly; it must run
     * before the binding or injected fields are used in onCreate.
     */
    private fun initialize(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewHelpers.applyDefaultStyle(this)
        // The dialog stream is bound to this activity's lifecycle, so it needs no entry in
        // networkSubscriptions.
        bindToLifecycle(
            switchDevicesManager.showOtherDevicePlayingDialog.toV3Observable()
                .filter { ContextFunction(this, 0)(it) as Boolean }
        ) { ContextFunction(this, 1)(it) }
    }

    fun handleBackPress() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // Popping after the state is saved would throw, so the press is dropped in that case
            // instead of finishing the activity.
            if (!supportFragmentManager.isStateSaved) {
                supportFragmentManager.popBackStack()
            }
        } else {
            finish()
        }
    }

    fun getSnackbarContainer(): CoordinatorLayout = binding.wrapperSnackbarContainer

    /**
     * Final so subclasses cannot bypass forwarding results to activityCallbacks.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityCallbacks.propagateOnActivityResult(ActivityResult(requestCode, resultCode, data))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        // The mini player container is shown only in portrait and only when the current session id
        // is non-empty and not "no_session_id"; the session id value must be non-null or the !!
        // throws.
        binding.wrapperMiniplayerContainer.setVisibilityOrHide(2, !isLandscape && audioSession.audioSessionManager.currentSessionId.value!!.let { it.length > 0 && it != "no_session_id" })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initialize(savedInstanceState)
        // Called after initialize, because the binding is used here and the base creation has to
        // run first.
        binding.offlineOverlay.offlineOverlayBack.applyInsetter(LambdaFunction(12))
        ViewCompat.setOnApplyWindowInsetsListener(binding.wrapperContainer, WrapperInsets(this))
        // The factory's two values must be of these types, or the casts throw ClassCastException.
        MiniPlayerController(
            miniPlayerManagerFactory.value as MiniPlayerVisibilityManager,
            miniPlayerManagerFactory.value2 as MediaSessionHolder,
            this
        )
        zinAppNavigatorHandler.onDestroyCallback = this
        lifecycle.addObserver(zinAppNavigatorHandler)
        // The false argument limits the callbacks to this activity's own fragments, not fragments
        // nested inside them.
        supportFragmentManager.registerFragmentLifecycleCallbacks(FragmentLifecycleListener(this, 0), false)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        activityCallbacks.propagateOnActivityCreated()
    }

    override fun onPause() {
        super.onPause()
        // Cancels every subscription opened in the last onResume; the next onResume builds a fresh
        // set.
        networkSubscriptions?.unsubscribe()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        activityCallbacks.propagateOnRequestPermissionResult(
            RequestedPermissions(
                requestCode = requestCode,
                permissions = permissions.asList(),
                grantResult = grantResults.asList()
            )
        )
    }

    override fun onResume() {
        // Read once so every subscription below uses the same binding instance.
        val boundRoot = binding
        super.onResume()
        // Re-evaluated on every resume because the visible fragment may have changed while paused.
        setBottomNavVisible(shouldShowMiniPlayer())
        // The banner view is made visible while offline mode is true and GONE while it is false.
        val networkDisposable = networkStatus.isOfflineModeObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxView.visibility(boundRoot.wrapperOfflineBanner, View.GONE))
        // The null seed makes the internet check start at once on resume, before any
        // refreshMiniPlayerVisibility call; a later refresh replaces the running check.
        val sessionStateDisposable = resumeSubject
            .startWith(null as Any?)
            .switchMap { networkStatus.hasInternetConnectionObservable() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { MainScreenCallback(this, 3)(it) }
        val navVisibilityDisposable = navController.navigationVisibilityObservable
            .subscribe { MainScreenCallback(this, 5)(it) }
        val offlineScreenDisposable = RxView.clicks(boundRoot.offlineOverlay.offlineOverlayBack)
            .subscribe { MainScreenCallback(this, 0)(it) }
        val surveySubscription = sprigSurveysTracker
            .surveyEvents
            .filter { LambdaFunction(13)(it) as Boolean }
            .observeOn(uiScheduler)
            .subscribe { MainScreenCallback(this, 1)(it) }
            .toV1Subscription()
        val connectivityStatusDisposable = pendingValdeDexProgressUseCase.asObservable(Unit)
            .observeOn(uiScheduler)
            .subscribe { MainScreenCallback(this, 4)(it) }
            .toV1Subscription()
        // Re-evaluated whenever the insets or the visibility of the wrapper views change
        val insetsSubscription = Observable.combineLatest(
            insetsSubject.distinctUntilChanged(),
            boundRoot.wrapperBottomNavigation.visibilityChanges(),
            boundRoot.wrapperOfflineBanner.visibilityChanges(),
            boundRoot.wrapperMiniplayerContainer.visibilityChanges(),
            WrapperInsets(this)
        ).subscribe()
        // Gathers all resume-scoped streams so that one unsubscribe in onPause cancels them
        // together; v3 streams are converted to v1 subscriptions to fit.
        networkSubscriptions = CompositeSubscription(
            networkDisposable,
            sessionStateDisposable,
            navVisibilityDisposable,
            offlineScreenDisposable,
            surveySubscription,
            connectivityStatusDisposable,
            insetsSubscription.toV1Subscription()
        )
    }

    final override fun setContentView(layoutResID: Int) {
        // Inflating with a null parent means layout parameters on the layout's root are ignored;
        // the view is then placed by the overload below.
        setContentView(layoutInflater.inflate(layoutResID, null))
    }

    override fun setContentView(view: View?) {
        // Index 0 puts the screen beneath any other children of the content container. The wrapper
        // root, not the screen's view, becomes the activity's content.
        binding.wrapperContent.addView(view, 0)
        super.setContentView(binding.root)
    }
}
