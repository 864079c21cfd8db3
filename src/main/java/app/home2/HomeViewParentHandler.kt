package app.home2

import android.view.ViewGroup
import animation.animateIn
import animation.animateOut
import destinations.ScreenFactory

/**
 * Handles home events that navigate or animate the parent of the home layout; [id] selects the action.
 */
class HomeViewParentHandler(val fragment: HomeFragment, val id: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (id) {
            // This uses replace, not navigate.
            0 -> fragment.navController.replaceFragment(ScreenFactory(9))
            // The root must have a ViewGroup parent, or the cast throws.
            1 -> animateIn(fragment.binding.root.parent as ViewGroup)
            else -> animateOut(fragment.binding.root.parent as ViewGroup)
        }
        return Unit
    }
}
