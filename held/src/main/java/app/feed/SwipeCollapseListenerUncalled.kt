/*
 * Runs when a swipe-dismiss animation ends. When the handler's token is "MiniPlayerFragment" and
 * that fragment is still added, it sets the media session active, hides the binding's animal view,
 * runs a BackStackRecord built on the parent fragment manager with the fragment, and sets the mini
 * player visibility value to false. For any token, the swiped view then gets back full alpha, zero
 * translation and the height passed to the constructor.
 */
package app.feed

import app.core3.TaggedHolder
import app.miniplayer2.MiniPlayerFragment
import app.ui.binding.MiniPlayerBinding2
import com.qualarel.zumba.session.MediaSessionHolder
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.BackStackRecord

class SwipeCollapseListener(
        val swipeHandler: SwipeDismissTouchListener,
        val layoutParams: ViewGroup.LayoutParams,
        val height: Int
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val callbacks = swipeHandler.callbacks as TaggedHolder
        val v: View = swipeHandler.view as LinearLayout
        val token = swipeHandler.token
        if ("MiniPlayerFragment" == token) {
            val fragment = callbacks.owner as MiniPlayerFragment
            // parentFragmentManager throws when the fragment is not attached to a manager, so this
            // whole block is skipped for a fragment that was removed while the animation ran.
            if (fragment.isAdded) {
                (fragment.presenter.holder as MediaSessionHolder).session()?.isActive = true
                (callbacks.target as MiniPlayerBinding2).animalView?.visibility = View.GONE
                val fragmentManager = fragment.parentFragmentManager
                BackStackRecord(fragmentManager).run {
                    j(fragment)
                    h(true, true)
                }
                fragment.miniPlayerVisibilityManager.visibility.value = false
            }
        }
        // This reset runs whether or not the token matched, so a view that is not the mini player
        // is also restored.
        v.alpha = 1f
        v.translationX = 0f
        layoutParams.height = height
        v.layoutParams = layoutParams
    }
}
