package app.dispatch8

import Ai.q_2
import Di.b_2
import io.reactivex.exceptions.OnErrorNotImplementedException

class ThrowOnErrorObserver : q_2<Any> {

    override fun b(d: b_2) {
        // ignore
    }

    override fun c(t: Any) {
        // ignore
    }

    /**
     * Only errors have an effect: they are rethrown wrapped, never swallowed.
     */
    override fun onError(e: Throwable) {
        throw OnErrorNotImplementedException(e)
    }

    override fun a() {
        // ignore
    }
}
