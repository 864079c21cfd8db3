/*
 * Performs one navigation action on a FragmentNavigator, chosen by kind: kind 0 shows a fragment,
 * kind 1 switches the bottom navigation tab, and any other kind forwards a NavigationCommand. The
 * argument must match the kind (a provider and animation pair, a NavigationTab or a command), or
 * its cast throws. The reuse path and the command path both hand their work to
 * FragmentNavigator.runOnFragmentManager wrapped in a DispatchFunction.
 */
package app.main

import com.qualarel.zumba.R
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.apprate.DispatchFunction
import app.category.CategoryContainerFragment
import app.command.NavigationCommand
import app.destination.NavigationDestination
import app.dispatch.FragmentNavigator
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.volume.VolumeDetailsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class FragmentTransactionHandler(
    val navigator: FragmentNavigator,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val (provider, withAnimation) = p0 as Pair<() -> Fragment, Boolean>
                // The provider is called before the lookup, so a new fragment is built even when
                // an existing one is reused and the new one is then discarded.
                val fragment = provider()
                val fragmentManager = navigator.fragmentManager as FragmentManager

                // an already added fragment of the same kind showing the same content is reused
                val existingFragment: Fragment? = when (fragment) {
                    is PlaylistDetailsFragment -> fragmentManager.fragments.firstOrNull { it is PlaylistDetailsFragment }
                        ?.takeIf { pF -> FragmentNavigator.isSameDestination(fragment as NavigationDestination, pF) }
                    is CategoryContainerFragment -> fragmentManager.fragments.firstOrNull { it is CategoryContainerFragment }
                        ?.takeIf { pF -> FragmentNavigator.isSameDestination(fragment as NavigationDestination, pF) }
                    is VolumeDetailsFragment -> fragmentManager.fragments.firstOrNull { it is VolumeDetailsFragment }
                        ?.takeIf { pF -> FragmentNavigator.isSameDestination(fragment as NavigationDestination, pF) }
                    else -> null
                }

                // Only the first fragment of the matching class is compared, so if that one shows
                // other content nothing is reused, even when a later instance would match.
                if (existingFragment != null) {
                    FragmentNavigator.runOnFragmentManager(fragmentManager, DispatchFunction(existingFragment, 12))
                } else {
                    val transaction = fragmentManager.beginTransaction()
                    if (withAnimation) {
                        // enter and exit animation resources, no pop animations
                        transaction.b = R.anim.mini_player_slide_up
                        transaction.c = R.anim.mini_player_slide_down
                        transaction.d = 0
                        transaction.e = 0
                    }
                    // 2131362644 is the fragment container view id
                    transaction.add(2131362644, fragment, fragment::class.java.simpleName)
                    transaction.c()
                    if (navigator.allowAddToBackStack) transaction.g()
                }
            }
            1 -> {
                // Setting selectedItemId on BottomNavigationView also notifies its item-selected
                // listener, just as a tap would.
                val tab = p0 as NavigationTab
                (navigator.bottomNavigationView as BottomNavigationView).selectedItemId = tab.id
            }
            else -> {
                val command = p0 as NavigationCommand
                FragmentNavigator.runOnFragmentManager(
                    navigator.fragmentManager as FragmentManager,
                    DispatchFunction(command, 11)
                )
            }
        }
    }
}
