package animation

import android.transition.Fade
import android.transition.TransitionManager
import android.view.ViewGroup

/**
 * Animates the views of [container] that appear on its next layout pass (the home screen's
 * buttons coming back).
 */
fun animateIn(container: ViewGroup) {
    TransitionManager.beginDelayedTransition(container, Fade(Fade.IN))
}

/**
 * Animates the views of [container] that go away on its next layout pass.
 */
fun animateOut(container: ViewGroup) {
    TransitionManager.beginDelayedTransition(container, Fade(Fade.OUT))
}
