package app.metronome

import Jj.C_2
import Jj.F_2
import e0.W_2

/**
 * Shows the indicator, hides it 300 ms before three seconds are up and,
 * after those last 300 ms, calls [onFinished] if one was given.
 */
class BlinkCoroutine(
    private val onFinished: Function0<Unit>?,
    private val visibleState: W_2<Boolean>,
) : suspend (C_2) -> Unit {
    override suspend fun invoke(scope: C_2) {
        visibleState.value = true
        // The indicator stays visible for 2700 ms, then hidden for 300 ms, so 3000 ms pass in
        // total before onFinished runs.
        F_2.m(3000L - 300)
        visibleState.value = false
        F_2.m(300L)
        onFinished?.invoke()
    }
}
