package app.main2

import com.qualarel.zumba.session.MediaSessionHolder
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.rxadapters.RxFunctionAdapter
import app.ui3.UiViewHelpers as UiHelpers
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.R
import rx.subscriptions.CompositeSubscription
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Registers itself as a lifecycle observer in init. The subscription made in e is disposed in p.
 */
class MiniPlayerController(val visibilityManager: MiniPlayerVisibilityManager, val mediaSessionHolder: MediaSessionHolder, val wrapperActivity: BaseNavigationActivity) : DefaultLifecycleObserver {
    val fragmentManager: FragmentManager = this.wrapperActivity.y()
    val disposables = CompositeSubscription()

    init {
        this.wrapperActivity.a_3.a(this)
    }

    fun updateMiniPlayer(show: Boolean, shouldAnimate: Boolean, sendAction: Boolean) {
        val manager = fragmentManager
        // The same tag is used when adding the fragment, so at most one MiniPlayerFragment is
        // attached.
        val miniPlayerFragment = manager.E("MiniPlayerFragment")
        // The container's visibility follows show even when no transaction is needed.
        UiHelpers.setVisibilityOrHide(this.wrapperActivity.getBinding().wrapperMiniplayerContainer, 2, show)
        if (show) {
            if (miniPlayerFragment == null) {
                val transaction = manager.beginTransaction()
                if (!shouldAnimate) {
                    transaction.b = R.anim.mini_player_slide_up
                    transaction.c = R.anim.mini_player_slide_down
                    transaction.d = 0
                    transaction.e = 0
                }
                transaction.replace(R.id.miniPlayerContainer, MiniPlayerFragment(), "MiniPlayerFragment")
                transaction.commitAllowingStateLoss()
                // true is emitted only when a new fragment is actually added.
                this.visibilityManager.visibility.c(true)
            }
        } else if (miniPlayerFragment != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(miniPlayerFragment)
            transaction.commitAllowingStateLoss()
            // When sendAction is false the fragment is removed without emitting false.
            if (sendAction) {
                this.visibilityManager.visibility.c(false)
            }
        }
    }

    override fun e(owner: LifecycleOwner) {
        mediaSessionHolder.sessionUpdates
            .x(RxFunctionAdapter(MiniPlayerFunction(this, 1), 19))
            .g(RxFunctionAdapter(MiniPlayerFunction(this, 2), 20))
            .g(RxFunctionAdapter(MiniPlayerFunction(this, 3), 21))
            .B(visibilityManager.visibility.b(), ToPairFunction())
            .v(RxFunctionAdapter(MiniPlayerFunction(this, 4), 22))
            .addTo(this.disposables)
    }

    override fun p(owner: LifecycleOwner) {
        // Disposing first stops the pipeline from re-showing the player during teardown. The cast
        // requires visibility.a to hold a Boolean.
        this.disposables.c()
        updateMiniPlayer(false, visibilityManager.visibility.a as Boolean, false)
    }

    override fun onStop(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun f(owner: LifecycleOwner) {}
}
