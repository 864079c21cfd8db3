package callbacks

import rx.exceptions.OnErrorNotImplementedException

/** Shared callbacks for subscriptions made without an error handler of their own. */
object Callbacks {

    /** Fails loudly: a stream that errors where no handler was given is a programming error. */
    @JvmField
    val missingErrorHandler: (Throwable) -> Unit = { error ->
        throw OnErrorNotImplementedException(error)
    }
}
