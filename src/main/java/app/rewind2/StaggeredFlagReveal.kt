/*
 * Turns three shared Compose flags true one after another to stagger a reveal.
 */
package app.rewind2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal class StaggeredFlagReveal(
    private val firstFlag: MutableState<Boolean>,
    private val secondFlag: MutableState<Boolean>,
    private val thirdFlag: MutableState<Boolean>,
) {
    /**
     * Delays add up, so the flags turn true at 200, 1000 and 2200 ms unless the coroutine is
     * cancelled first.
     */
    suspend fun reveal() {
        delay(200)
        firstFlag.value = true

        delay(800)
        secondFlag.value = true

        delay(1200)
        thirdFlag.value = true
    }
}
