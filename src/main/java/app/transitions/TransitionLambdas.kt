package app.transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import app.onboarding.DetailsRoute

/**
 * Route transition handed to a NavHost destination as both its enter and its exit transition
 * (SwitchLambda 23). Kind 22: the onboarding dialog route appears and goes without animation; the
 * call is an enter when the dialog route is the target, else an exit.
 */
class TransitionLambdas(private val kind: Int) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> Any {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): Any =
        if (scope.targetState.destination.hasRoute(DetailsRoute::class)) EnterTransition.None else ExitTransition.None
}
