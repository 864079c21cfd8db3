/*
 * Continuation that, on any resume, starts a block built from completion as a fresh coroutine
 * whose continuation is completion itself. A throw during that start goes to
 * AppUtils.resumeWithException, and whatever that returns is thrown.
 */
package coroutines.resume

import app.account.FunctionReferenceAdapter
import kotlin.coroutines.Continuation
import app.util.AppUtils
import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.startCoroutine

class CoroutineResumer<T>(
        override val context: CoroutineContext,
        val completion: CompletionContinuation
) : Continuation<T> {

    // the resumed value is ignored; the completion's block is started on its dispatcher
    override fun resumeWith(result: Result<T>) {
        val block = FunctionReferenceAdapter(completion, 14)
        with(completion) {
            try {
                (block as suspend () -> Any?).startCoroutine(this)
            } catch (e: Throwable) {
                throw AppUtils.resumeWithException(this, e)
            }
        }
    }
}
