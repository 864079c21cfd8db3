/*
 * Observer that ignores subscription, items and completion, and rethrows any error wrapped in an
 * OnErrorNotImplementedException, so the failure surfaces on the emitting thread.
 */
package app.dispatch8

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable

class ThrowOnErrorObserver : Observer<Any> {

    override fun onSubscribe(d: Disposable) {
        // ignore
    }

    override fun onNext(t: Any) {
        // ignore
    }

    override fun onError(e: Throwable) {
        throw OnErrorNotImplementedException(e)
    }

    override fun onComplete() {
        // ignore
    }
}
