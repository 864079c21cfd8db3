package app.rxlifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Rx subscriptions bound to a fragment's view: [primary] collects them and is cleared when the
 * view is destroyed. [kind] 13 is the fragment-view holder, the one kind the fragments build.
 */
class RxLifecycleHolder(val kind: Int) {
    val primary = CompositeDisposable()

    /**
     * Must run once the fragment has a view (onViewCreated): viewLifecycleOwner throws before.
     */
    fun observeLifecycle(fragment: Fragment) {
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                primary.clear()
            }
        })
    }

    /** Subscribes [func] to [observable] until the view is destroyed. */
    fun <T : Any> subscribeWith(observable: Observable<T>, func: Consumer<in T>) {
        primary.add(observable.subscribe(func))
    }
}
