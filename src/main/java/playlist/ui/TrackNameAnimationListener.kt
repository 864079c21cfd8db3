package playlist.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Ends a track name's gradient animation (TrackNameAnimator): when the animator ends or is
 * cancelled, the name's shader set by AnimationUpdater 2 is removed so the text draws plainly again.
 * Both references point at the same TextView; a collected view is skipped.
 */
class TrackNameAnimationListener(
    private val textViewRef: WeakReference<TextView>,
    private val invalidateRef: WeakReference<TextView>,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        textViewRef.get()?.paint?.shader = null
        invalidateRef.get()?.invalidate()
    }

    override fun onAnimationCancel(animation: Animator) {
        onAnimationEnd(animation)
    }
}
