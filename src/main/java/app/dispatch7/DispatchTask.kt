package app.dispatch7

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.miniplayer2.MiniPlayerFragment
import app.session.SessionFolds
import com.qualarel.zumba.view.search.RevealAnimator

/**
 * Work posted to a view's message queue, chosen by [kind]: 20 plays a screen's enter reveal once its
 * view is attached, 22 makes the mini player's root view dismissible by a sideways fling.
 */
class DispatchTask(private val target: Any?, private val kind: Int) : Runnable {

    @SuppressLint("ClickableViewAccessibility")
    override fun run() {
        when (kind) {
            20 -> (target as RevealAnimator).enterRevealAnimation()
            22 -> {
                val fragment = target as MiniPlayerFragment
                val root = fragment.view ?: return
                val detector = GestureDetector(root.context, object : GestureDetector.SimpleOnGestureListener() {
                    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                        // Only a mostly horizontal fling dismisses; vertical ones stay with the parent.
                        if (Math.abs(velocityX) <= Math.abs(velocityY)) return false
                        dismiss(fragment, root, velocityX)
                        return true
                    }
                })
                root.setOnTouchListener { _, event ->
                    detector.onTouchEvent(event)
                    false
                }
            }
        }
    }

    private fun dismiss(fragment: MiniPlayerFragment, root: View, velocityX: Float) {
        val width = root.width.toFloat()
        root.animate()
            .translationX(if (velocityX > 0) width else -width)
            .alpha(0f)
            .withEndAction {
                // A fragment that already left its host is not removed again.
                if (fragment.isAdded) {
                    SessionFolds.foldSession(
                        fragment.presenter.sessionHolder.getMediaSession(),
                        { it.stop(false) },
                        { it.stopSession(true) },
                        { }
                    )
                    fragment.parentFragmentManager.beginTransaction()
                        .remove(fragment)
                        .commitAllowingStateLoss()
                    fragment.controller.onMiniPlayerHidden()
                }
                // Restored so the same view can be shown again.
                root.translationX = 0f
                root.alpha = 1f
            }
    }
}
