/*
 * Reveals label, count, then image at 200 ms, 1 s and 2.2 s after start; cancellation during a
 * delay leaves later flags unchanged.
 */
package app.rewind2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun RewindRevealSequenceB(
    labelVisible: MutableState<Boolean>,
    countVisible: MutableState<Boolean>,
    imageVisible: MutableState<Boolean>
) {
    delay(200)
    labelVisible.value = true
    delay(800)
    countVisible.value = true
    delay(1200)
    imageVisible.value = true
}
