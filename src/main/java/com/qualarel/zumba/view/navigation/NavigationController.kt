/*
 * Forwards fragment-add and tab-select requests to subscribers, holding each until the fragments
 * are reported resumed. addFragment and selectTab push into subjects, and the exposed observables
 * switchMap every request onto the resumed flag set by areFragmentsResumed, which must report true
 * before anything held is delivered.
 */
package com.qualarel.zumba.view.navigation

import androidx.fragment.app.Fragment
import com.qualarel.rx.functions.Functions1
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

@Singleton
class NavigationController @Inject constructor() {

    private val navigationVisibilitySubject = PublishSubject.create<Boolean>()

    private val addFragmentSubject = PublishSubject.create<Fragment>()
    private val selectTabSubject = PublishSubject.create<NavigationTab>()

    /**
     * Replays the latest flag to each new wait, so a request made while already resumed passes at
     * once.
     */
    internal val fragmentsResumed = BehaviorSubject.create<Boolean>()

    // Re-emits the given item as soon as the fragments are resumed
    private fun <T> waitUntilFragmentResumed(): (T) -> Observable<T> {
        return { o ->
            fragmentsResumed
                    .filter(Functions1.isTrue())
                    .take(1)
                    .map { o }
        }
    }

    val navigationVisibilityObservable: Observable<Boolean> = navigationVisibilitySubject
    /**
     * A newer request cancels one still waiting: adding A then B while paused delivers only B.
     */
    val addFragmentObservable: Observable<Fragment> = addFragmentSubject
            .onBackpressureLatest()
            .switchMap(waitUntilFragmentResumed())
    val selectTabObservable: Observable<NavigationTab> = selectTabSubject
            .onBackpressureLatest()
            .switchMap(waitUntilFragmentResumed())

    fun addFragment(fragment: Fragment) {
        addFragmentSubject.onNext(fragment)
    }

    fun selectTab(tab: NavigationTab) {
        selectTabSubject.onNext(tab)
    }

    fun areFragmentsResumed(resumed: Boolean) {
        fragmentsResumed.onNext(resumed)
    }
}
