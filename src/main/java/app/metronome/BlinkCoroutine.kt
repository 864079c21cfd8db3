package app.metronome

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Shows the indicator, hides it 300 ms before three seconds are up and,
 * after those last 300 ms, calls [onFinished] if one was given.
 */
class BlinkCoroutine(
    private val onFinished: Function0<Unit>?,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        visibleState.value = true
        // The indicator stays visible for 2700 ms, then hidden for 300 ms, so 3000 ms pass in
        // total before onFinished runs.
        delay(3000L - 300)
        visibleState.value = false
        delay(300L)
        onFinished?.invoke()
    }
}
