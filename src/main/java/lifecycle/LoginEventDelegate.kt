package lifecycle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Subscribes streams for as long as a lifecycle place lasts.
 */
interface LoginEventDelegate {
    fun <T : Any> Observable<T>.observeLifecycle(place: LifecyclePlace, func: Consumer<T>)
}
