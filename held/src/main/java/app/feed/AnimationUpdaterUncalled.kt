package app.feed

import android.view.View
import app.config.ConfigKey
import app.shared.ViewHost

/**
 * The last branch of AnimationUpdater, moved verbatim: no caller builds it (TrackNameAnimator uses
 * type 2, SwipeAnimationEndListener type 1).
 */
class AnimationUpdaterUncalled(val type: Int, val target: Any, val owner: Any) {
    fun onAnimationUpdate() {
        when (type) {
            else -> {
                val t = target as ConfigKey
                // Redraws the host view's parent, not the host itself.
                val currentView = ((t.host as ViewHost).view.parent) as View
                currentView.invalidate()
            }
        }
    }
}
