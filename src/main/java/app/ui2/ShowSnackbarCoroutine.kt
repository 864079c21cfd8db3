package app.ui2

import Jj.C_2
import app.ui.lambda.U1_2
import app.ui.lambda.c2_2
import app.ui.lambda.j2_2

class ShowSnackbarCoroutine(
    private val host: c2_2,
    private val message: String,
    private val duration: U1_2,
) : suspend (C_2) -> Unit {
    override suspend fun invoke(scope: C_2) {
        // Each call hands host.a a new ErrorSnackbarVisuals wrapping message and duration, with no
        // action label.
        val result = host.a(ErrorSnackbarVisuals(message, duration))
        val dismissed = j2_2.Dismissed
    }
}
