package app.main

import Gk.l0_2
import androidx.fragment.app.Fragment
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class NavigationState {
    /**
     * Requests carry a factory, so the fragment is only built when the request is handled.
     */
    val fragmentRequests = PublishSubject.create<Pair<() -> Fragment, Boolean>>()
    val tabRequests = PublishSubject.create<NavigationTab>()
    val currentFragment = BehaviorSubject.C<String>(null, false)
    val visibilityRequests = PublishSubject.create<Boolean>()
    val navigationVisibility = PublishSubject.create<Boolean>()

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
