/*
 * Sends every emission of the shared flow to a SwitchingCollector built from the keyboard
 * controller, both callbacks and 7; the scope argument goes unused.
 */
package addmusic

import app.flow.SwitchingCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.CoroutineScope

class DispatchActionLambda(
    val stateFlow: MutableSharedFlow<Any?>,
    val hostState: androidx.compose.ui.platform.SoftwareKeyboardController,
    val onConfirm: Function0<Unit>,
    val onError: Function1<Any?, Unit>,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collector = SwitchingCollector(hostState, onConfirm, onError, 7)
        // A shared flow never completes, so this call suspends until its coroutine is cancelled.
        stateFlow.collect(collector)
    }
}
