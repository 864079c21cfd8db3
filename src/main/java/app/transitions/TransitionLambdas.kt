package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

/**
 * Route transition handed to a NavHost destination as both its enter and its exit transition
 * (SwitchLambda 23). Kind 22: NavHost asks one change of both, so the one answer has to suit both:
 * null, the NavHost's own transitions.
 */
class TransitionLambdas(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any? {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any? = null
}
