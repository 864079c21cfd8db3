package app.sync

import app.errors.ErrorManager
import app.events.ErrorFlow

class ErrorHandlingBlock(
    private val errorManager: ErrorManager,
    private val block: tj.l<Any?, Any?, Any?, Any?>
) : suspend (Jj.C_2) -> Unit {

    /**
     * This cast assumes errorManager.errors is an ErrorFlow. Any other type throws
     * ClassCastException.
     */
    override suspend fun invoke(scope: Jj.C_2) {
        (errorManager.errors as ErrorFlow).collect(ErrorCollector(block, scope, 1))
    }

}
