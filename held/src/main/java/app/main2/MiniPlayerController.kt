package app.main2

import androidx.fragment.app.k0_2
import androidx.lifecycle.y_2
import com.qualarel.zumba.session.MediaSessionHolder
import app.miniplayer2.MiniPlayerFragment
import com.qualarel.zumba.miniplayer.MiniPlayerVisibilityManager
import app.rxadapters.RxFunctionAdapter
import app.ui3.UiHelpers
import qualarel.com.zumbacommons.extensions.addTo
import com.qualarel.zumba.R
import rx.subscriptions.CompositeSubscription

/**
 * Registers itself as a lifecycle observer in init. The subscription made in e is disposed in p.
 */
class MiniPlayerController(val visibilityManager: MiniPlayerVisibilityManager, val mediaSessionHolder: MediaSessionHolder, val wrapperActivity: BaseNavigationActivity) : androidx.lifecycle.f_2 {
    val fragmentManager: k0_2 = this.wrapperActivity.y()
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
                val transaction = androidx.fragment.app.a_2(manager)
                if (!shouldAnimate) {
                    transaction.b = R.anim.mini_player_slide_up
                    transaction.c = R.anim.mini_player_slide_down
                    transaction.d = 0
                    transaction.e = 0
                }
                transaction.e(R.id.miniPlayerContainer, MiniPlayerFragment(), "MiniPlayerFragment")
                transaction.h(true, true)
                // true is emitted only when a new fragment is actually added.
                this.visibilityManager.visibility.c(true)
            }
        } else if (miniPlayerFragment != null) {
            val transaction = androidx.fragment.app.a_2(manager)
            transaction.j(miniPlayerFragment)
            transaction.h(true, true)
            // When sendAction is false the fragment is removed without emitting false.
            if (sendAction) {
                this.visibilityManager.visibility.c(false)
            }
        }
    }

    override fun e(owner: y_2) {
        mediaSessionHolder.sessionUpdates
            .x(RxFunctionAdapter(MiniPlayerFunction(this, 1), 19))
            .g(RxFunctionAdapter(MiniPlayerFunction(this, 2), 20))
            .g(RxFunctionAdapter(MiniPlayerFunction(this, 3), 21))
            .B(visibilityManager.visibility.b(), ToPairFunction())
            .v(RxFunctionAdapter(MiniPlayerFunction(this, 4), 22))
            .addTo(this.disposables)
    }

    override fun p(owner: y_2) {
        // Disposing first stops the pipeline from re-showing the player during teardown. The cast
        // requires visibility.a to hold a Boolean.
        this.disposables.c()
        updateMiniPlayer(false, visibilityManager.visibility.a as Boolean, false)
    }

    override fun onStop(owner: y_2) {}

    override fun onStart(owner: y_2) {}

    override fun onDestroy(owner: y_2) {}

    override fun f(owner: y_2) {}
}
