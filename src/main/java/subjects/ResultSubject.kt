package subjects

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.subjects.SingleSubject

/**
 * A single result shared by every subscriber: the first value or error is kept and replayed.
 */
class ResultSubject : Single<Any>() {
    private val subject = SingleSubject.create<Any>()

    fun emit(value: Any) {
        subject.onSuccess(value)
    }

    fun onError(error: Throwable) {
        subject.onError(error)
    }

    override fun subscribeActual(observer: SingleObserver<in Any>) {
        subject.subscribe(observer)
    }
}
