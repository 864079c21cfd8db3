/*
 * Suspend function object that, when invoked in a coroutine scope, hands an ErrorSnackbarVisuals
 * built from its message and duration to host.a.
 */
package app.ui2

import kotlinx.coroutines.CoroutineScope
import app.ui.lambda.U1_2
import app.ui.lambda.c2_2
import app.ui.lambda.j2_2

class ShowSnackbarCoroutine(
    private val host: c2_2,
    private val message: String,
    private val duration: U1_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = host.a(ErrorSnackbarVisuals(message, duration))
        val dismissed = j2_2.Dismissed
    }
}
