package app.main

import Gk.l0_2
import androidx.fragment.app.Fragment

class NavigationState {
    /**
     * Requests carry a factory, so the fragment is only built when the request is handled.
     */
    val fragmentRequests = Qk.d_2.C<Pair<() -> Fragment, Boolean>>()
    val tabRequests = Qk.d_2.C<NavigationTab>()
    val currentFragment = Qk.a_2.C<String>(null, false)
    val visibilityRequests = Qk.d_2.C<Boolean>()
    val navigationVisibility = Qk.d_2.C<Boolean>()

    val fragmentStream = fragmentRequests.j(l0_2.a).x(FunctionAdapter(NavigationStateMapper(this, 0), 2))
    val tabStream = tabRequests.j(Gk.i_2.e).x(FunctionAdapter(NavigationStateMapper(this, 1), 3))
    val visibilityStream = visibilityRequests.j(Gk.i_2.e).x(FunctionAdapter(NavigationStateMapper(this, 2), 4))

    fun addFragment(fragmentFactory: () -> Fragment) {
        // The Boolean travels as the second element of the request pair, which
        // FragmentTransactionHandler reads as the animation flag. Here it is false, so no
        // animation is set.
        fragmentRequests.c(fragmentFactory to false)
    }

    fun replaceFragment(fragmentFactory: () -> Fragment) {
        fragmentRequests.c(fragmentFactory to true)
    }

    fun selectTab(tab: NavigationTab) {
        tabRequests.c(tab)
    }
}
