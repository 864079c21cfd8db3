package failures

import app.error.ErrorWrapper

/** A request that cannot be sent: the action lacks what its endpoint needs, or the action type has no endpoint. */
object InvalidRequestError : ErrorWrapper() {
    override val throwable: Throwable = IllegalArgumentException("Invalid request")
}
