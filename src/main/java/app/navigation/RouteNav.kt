package app.navigation

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

/**
 * Follows the navigation action [actionId] from [fragment], through the NavController that owns
 * the fragment's view.
 */
fun routeNav(fragment: Fragment, @IdRes actionId: Int) {
    Navigation.findNavController(fragment.requireView()).navigate(actionId)
}
