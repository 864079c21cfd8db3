/*
 * Shows or hides the mini player fragment in the wrapper activity while that activity is resumed.
 * Construction registers the controller as a lifecycle observer. onResume builds a pipeline from
 * session updates through MiniPlayerFunction cases 1 to 4: each session becomes a show flag,
 * emissions pass only while the activity is not finishing and the current screen allows the mini
 * player, and the flag is paired with the visibility manager's latest value and applied by
 * updateMiniPlayer. onPause drops that pipeline and removes the fragment without notifying the
 * visibility manager.
 */
package app.main2

import com.qualarel.zumba.session.MediaSessionHolder
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.ui3.UiViewHelpers as UiHelpers
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.R
import rx.subscriptions.CompositeSubscription
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class MiniPlayerController(val visibilityManager: MiniPlayerVisibilityManager, val mediaSessionHolder: MediaSessionHolder, val wrapperActivity: BaseNavigationActivity) : DefaultLifecycleObserver {
    val fragmentManager: FragmentManager = this.wrapperActivity.supportFragmentManager
    /**
     * Cleared in every onPause so that each resume starts with a single live pipeline.
     */
    val disposables = CompositeSubscription()

    init {
        // Registering in init means that constructing the controller is enough to receive the
        // activity's lifecycle callbacks.
        this.wrapperActivity.lifecycle.addObserver(this)
    }

    fun updateMiniPlayer(show: Boolean, shouldAnimate: Boolean, sendAction: Boolean) {
        val manager = fragmentManager
        val miniPlayerFragment = manager.findFragmentByTag("MiniPlayerFragment")
        UiHelpers.setVisibilityOrHide(this.wrapperActivity.wrapperBinding.wrapperMiniplayerContainer, 2, show)
        if (show) {
            // The fragment is added only when absent, so repeated show emissions do not replace
            // it.
            if (miniPlayerFragment == null) {
                val transaction = manager.beginTransaction()
                if (!shouldAnimate) {
                    transaction.setCustomAnimations(R.anim.mini_player_slide_up, R.anim.mini_player_slide_down, 0, 0)
                }
                transaction.replace(R.id.wrapper_miniplayer_container, MiniPlayerFragment(), "MiniPlayerFragment")
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state, as can happen when onPause calls this.
                transaction.commitAllowingStateLoss()
                this.visibilityManager.onMiniPlayerShowed()
            }
        } else if (miniPlayerFragment != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(miniPlayerFragment)
            transaction.commitAllowingStateLoss()
            // onPause passes false here, so hiding on pause is not reported to the visibility
            // manager.
            if (sendAction) {
                this.visibilityManager.onMiniPlayerHidden()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // switchMap drops the previous session's flag stream whenever a new session arrives.
        mediaSessionHolder.sessionUpdates
            .switchMap { MiniPlayerFunction(this, 1).invoke(it) as rx.Observable<*> }
            .filter { MiniPlayerFunction(this, 2).invoke(it) as Boolean }
            .filter { MiniPlayerFunction(this, 3).invoke(it) as Boolean }
            .withLatestFrom(visibilityManager.isVisibleOnAnyViewObservable()) { show, animate -> Pair(show, animate) }
            .subscribe { MiniPlayerFunction(this, 4).invoke(it) }
            .addTo(this.disposables)
    }

    override fun onPause(owner: LifecycleOwner) {
        this.disposables.clear()
        // Hides the mini player on pause, passing the current visibility value as the animation
        // flag.
        updateMiniPlayer(false, visibilityManager.isVisibleOnAnyView() as Boolean, false)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) {}
}
