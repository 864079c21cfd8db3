/*
 * Acts as a suspending function of a coroutine scope: invoking it collects the error manager's
 * errors, cast to ErrorFlow, with an ErrorCollector built from the block, the scope and 1.
 */
package app.sync

import app.errors.ErrorManager
import app.events.ErrorFlow
import kotlinx.coroutines.CoroutineScope

class ErrorHandlingBlock(
    private val errorManager: ErrorManager,
    private val block: tj.l<Any?, Any?, Any?, Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (errorManager.errors as ErrorFlow).collect(ErrorCollector(block, scope, 1))
    }

}
