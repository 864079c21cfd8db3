/*
 * Holds a screen's navigation requests and releases them only while its fragments are resumed.
 * Callers push fragment factories, tabs and visibility changes into subjects and report the
 * lifecycle through areFragmentsResumed, while observers read the derived streams. Each request
 * waits until the latest resumed flag is true, and a newer request on the same stream replaces one
 * still waiting.
 */
package app.main

import androidx.fragment.app.Fragment
import com.qualarel.zumba.view.navigation.NavigationTab
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class NavigationState {
    val fragmentRequests = PublishSubject.create<Pair<() -> Any?, Boolean>>()
    val tabRequests = PublishSubject.create<NavigationTab>()
    /**
     * Whether the activity's fragments are resumed; it keeps the last value, so a late request
     * sees it at once.
     */
    val currentFragment: BehaviorSubject<Boolean> = BehaviorSubject.create()
    val visibilityRequests = PublishSubject.create<Any>()
    val navigationVisibility = PublishSubject.create<Boolean>()

    // Re-emits the given item as soon as the fragments are resumed
    private fun <T> waitUntilFragmentResumed(): (T) -> Observable<T> = { o ->
        currentFragment.filter { it == true }.take(1).map { o }
    }

    /**
     * switchMap drops a waiting request when the next one arrives, so two adds while paused yield
     * only the second after resume.
     */
    val fragmentStream: Observable<Pair<() -> Any?, Boolean>> =
        fragmentRequests.onBackpressureLatest().switchMap(waitUntilFragmentResumed())
    val tabStream: Observable<NavigationTab> = tabRequests.onBackpressureLatest().switchMap(waitUntilFragmentResumed())
    val visibilityStream: Observable<Any> = visibilityRequests.onBackpressureLatest().switchMap(waitUntilFragmentResumed())

    /**
     * The factory runs once per emission and must return a Fragment; the replace flag is dropped
     * here.
     */
    val addFragmentObservable: Observable<Fragment> = fragmentStream.map { it.first() as Fragment }
    val selectTabObservable: Observable<NavigationTab> = tabStream
    val navigationVisibilityObservable: Observable<Boolean> = navigationVisibility

    fun addFragment(fragmentFactory: () -> Any?) {
        fragmentRequests.onNext(fragmentFactory to false)
    }

    fun addFragment(fragment: Fragment) {
        addFragment { fragment }
    }

    fun navigate(fragmentFactory: () -> Any?) {
        addFragment(fragmentFactory)
    }

    fun replaceFragment(fragmentFactory: () -> Any?) {
        fragmentRequests.onNext(fragmentFactory to true)
    }

    fun selectTab(tab: NavigationTab) {
        tabRequests.onNext(tab)
    }

    fun areFragmentsResumed(resumed: Boolean) {
        currentFragment.onNext(resumed)
    }
}
