package app.subscriptions

import app.main2.BaseFragment2
import io.reactivex.rxjava3.core.Observable

/**
 * Hands each value of [observable] to [first], then to [second], while the fragment's view lives
 * (the subscription ends in onDestroyView, as bindObservable's do).
 */
fun <T : Any> BaseFragment2.subscribeBoth(observable: Observable<T>, first: (T) -> Unit, second: (T) -> Unit) {
    bindObservable(observable) {
        first(it)
        second(it)
    }
}
