/*
 * Sets the state true, waits 2700 ms, sets it false, waits 300 ms, then calls onComplete, three
 * seconds after starting.
 */
package app.metronome

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun MutableState<Boolean>.delayedVisibilityToggle(onComplete: () -> Unit) {
    value = true
    delay(3000L - 300)
    value = false
    delay(300)
    onComplete()
}
