/*
 * Wraps each subclass layout in a shared shell that holds the bottom navigation bar, a mini player
 * slot, an offline banner and overlay, and a snackbar area. setContentView puts the subclass
 * content inside that shell. onResume subscribes to the network, audio session, navigation and
 * back-click streams, and onPause unsubscribes them. Fragment attach and detach events re-check
 * the bottom bar and feed the connectivity stream through MoreOperators.refresh. Each visibility
 * decision joins an overridable activity default with the answer of the last visible base
 * fragment, which can only veto.
 */
package com.qualarel.zumba.view.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import com.qualarel.rx.operators.MoreOperators
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.extensions.lastVisibleBaseFragment
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.extensions.withLatestValueFrom
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.miniplayer.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.KeyboardHelper
import com.qualarel.zumba.utils.NetworkStatusManager
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.widget.RequestFullscreenFrameLayout
import com.jakewharton.rxbinding.view.RxView
import com.roughike.bottombar.BottomBar
import javax.inject.Inject
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

abstract class WrapperActivity : BaseActivity() {

    @Inject lateinit var audioSession: AudioSession
    @Inject lateinit var visibilityManager: MiniPlayerVisibilityManager
    @Inject lateinit var networkStatus: NetworkStatusManager
    @Inject lateinit var navController: NavigationState

    private val playerContainer by bindView<ViewGroup>(com.qualarel.zumba.R.id.wrapper_miniplayer_container)
    private val offlineBanner by bindView<View>(com.qualarel.zumba.R.id.wrapper_offline_banner)
    private val offlineOverlay by bindView<View>(com.qualarel.zumba.R.id.wrapper_offline_overlay)
    private val mainView by bindView<RequestFullscreenFrameLayout>(com.qualarel.zumba.R.id.wrapper_main_view)
    private val offlineBack by bindView<View>(com.qualarel.zumba.R.id.offline_overlay_back)

    private lateinit var container: ViewGroup
    private lateinit var contentContainer: FrameLayout
    protected val bottomBar by bindView<BottomBar>(com.qualarel.zumba.R.id.wrapper_bottom_navigation)
    val snackbarView by bindView<CoordinatorLayout>(com.qualarel.zumba.R.id.wrapper_snackbar_container)
    /**
     * Rebuilt on every onResume and unsubscribed in onPause; it stays null until the first resume.
     */
    private var subscription: CompositeSubscription? = null
    private var requestFullscreenListener: RequestFullscreenFrameLayout? = null

    /**
     * Emits a throwaway value on every fragment attach or detach; only the timing of the signal
     * matters.
     */
    private val fragmentChangedSubject = PublishSubject.create<Any>()
    /**
     * Holds the last value from the connectivity stream and stays true until the first emission.
     */
    var hasInternetConnection = true

    @SuppressLint("InflateParams")
    override fun setContentView(layoutResID: Int) {
        // Inflated with no parent so it can be placed at index 0 of the shell's container, below
        // any sibling views.
        val content = LayoutInflater.from(this).inflate(layoutResID, null)
        container = LayoutInflater.from(this).inflate(com.qualarel.zumba.R.layout.activity_wrapper, null) as ViewGroup
        contentContainer = container.findViewById<View>(com.qualarel.zumba.R.id.wrapper_activity_container) as FrameLayout
        contentContainer.addView(content, 0)
        // Calls the View overload, so this override is not entered again.
        setContentView(container)
        ButterKnife.bind(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false means only fragments held directly by this manager fire these callbacks,
        // not nested child fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                onFragmentChanged()
            }
            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                onFragmentChanged()
            }
        }, false)
    }

    private fun onFragmentChanged() {
        fragmentChangedSubject.onNext(Any())
        navigationVisibility(canShowBottomNavigation())
    }

    override fun onResume() {
        super.onResume()

        // Checked again on resume so the bar matches the current fragment even when no attach or
        // detach follows.
        navigationVisibility(canShowBottomNavigation())

        subscription = CompositeSubscription(
                networkStatus.isOfflineModeObservable.subscribe(RxView.visibility(offlineBanner)),
                networkStatus.hasInternetConnectionObservable()
                        .compose(MoreOperators.refresh(fragmentChangedSubject))
                        .subscribe { hasInternet ->
                            this.hasInternetConnection = hasInternet
                            showOfflineOverlayIfNeeded(hasInternet)
                            if (!hasInternet) {
                                // The keyboard is closed whenever connectivity drops, so it does
                                // not stay open over the offline overlay.
                                KeyboardHelper.hideSoftKeyboard(this@WrapperActivity)
                            }
                        },
                audioSession.sessionActiveObservable()
                        .filter { !isFinishing }
                        .filter { canShowMiniPlayer() }
                        .withLatestValueFrom(visibilityManager.isVisibleOnAnyViewObservable)
                        .subscribe { (show, isVisible) ->
                            showOrHideMiniPlayer(show, isVisible)
                        },
                navController.navigationVisibilityObservable.subscribe { isVisible ->
                    navigationVisibility(isVisible)
                },
                RxView.clicks(offlineBack).subscribe {
                    offlineOverlayBackButtonAction()
                }
        )

        // The field keeps the shell's fullscreen frame layout.
        requestFullscreenListener = mainView
    }

    override fun onPause() {
        super.onPause()

        // The safe call covers a pause that happens without a prior resume.
        subscription?.unsubscribe()
    }


    /**
     * If the player is already shown on another view, the container appears at once instead of
     * sliding up from the bottom. In both cases a new MiniPlayerFragment replaces what the
     * container held.
     */
    private fun showOrHideMiniPlayer(show: Boolean, isAlreadyVisible: Boolean) {
        if (show) {
            if (isAlreadyVisible) {
                playerContainer.setVisible(true)
            } else {
                AnimationHelper.animateTranslationFromBottom(playerContainer)
            }
            visibilityManager.onMiniPlayerShowed()
            supportFragmentManager.beginTransaction()
                    .replace(com.qualarel.zumba.R.id.wrapper_miniplayer_container, MiniPlayerFragment.newInstance(), MiniPlayerFragment.TAG)
                    .commitAllowingStateLoss()
        } else {
            // Only the container is hidden; the fragment inside it stays attached.
            playerContainer.setVisible(false)
        }
    }

    /**
     * By default the overlay's back button selects the HOME tab and closes this activity.
     */
    protected open fun offlineOverlayBackButtonAction() {
        navController.selectTab(NavigationTab.HOME)
        finish()
    }

    private fun showOfflineOverlayIfNeeded(hasInternetConnection: Boolean) {
        // For example, when offline with an activity that allows offline use but a top fragment
        // whose availableOffline returns false, the overlay is shown.
        offlineOverlay.setVisible(!hasInternetConnection && !availableOffline())
    }

    /**
     * Called by fragment changes, by resume and by the navigation stream, so the latest call
     * decides.
     */
    fun navigationVisibility(show: Boolean) {
        bottomBar.setVisible(show)
    }

    private fun canShowMiniPlayer() = canActivityShowMiniPlayer() && canFragmentShowMiniPlayer()

    private fun canFragmentShowMiniPlayer() = !anyVisibleFragmentBlocksEvent(FragmentEvent.SHOW_MINI_PLAYER)

    private fun availableOffline() = isActivityAvailableOffline() && isFragmentAvailableOffline()

    private fun isFragmentAvailableOffline() = !anyVisibleFragmentBlocksEvent(FragmentEvent.AVAILABLE_OFFLINE)

    private fun canShowBottomNavigation() = canActivityShowBottomNavigation() && canFragmentShowBottomNavigation()

    private fun canFragmentShowBottomNavigation() = !anyVisibleFragmentBlocksEvent(FragmentEvent.SHOW_NAVIGATION)

    /**
     * True only when the last visible base fragment handles the back press; with no such fragment
     * the result is false.
     */
    protected fun isFragmentOverridesBackPress() = supportFragmentManager.lastVisibleBaseFragment()?.onBackPressed() ?: false

    private fun anyVisibleFragmentBlocksEvent(event: FragmentEvent): Boolean {
        // With no visible base fragment nothing blocks, so the activity default decides alone.
        val fragment = supportFragmentManager.lastVisibleBaseFragment() ?: return false

        return when (event) {
            FragmentEvent.SHOW_MINI_PLAYER -> !fragment.showMiniPlayer()
            FragmentEvent.AVAILABLE_OFFLINE -> !fragment.availableOffline()
            FragmentEvent.SHOW_NAVIGATION -> !fragment.showNavigation()
        }
    }

    /**
     * The bar stays hidden unless a subclass opts in, and fragments can only hide it further.
     */
    protected open fun canActivityShowBottomNavigation() = false

    protected open fun canActivityShowMiniPlayer() = true

    /**
     * Subclasses return false to show the offline overlay whenever connectivity is lost.
     */
    protected open fun isActivityAvailableOffline() = true

    enum class FragmentEvent { SHOW_MINI_PLAYER, AVAILABLE_OFFLINE, SHOW_NAVIGATION }
}
