package observers

import rx.Subscriber

/** RxJava 1 subscriber that hands items to [onNextCallback] and errors to [onErrorCallback]. */
class CallbackObserver<T>(
    private val onNextCallback: (T) -> Unit,
    private val onErrorCallback: (Throwable) -> Unit
) : Subscriber<T>() {

    override fun onNext(t: T) {
        onNextCallback(t)
    }

    override fun onError(e: Throwable) {
        onErrorCallback(e)
    }

    override fun onCompleted() = Unit
}
