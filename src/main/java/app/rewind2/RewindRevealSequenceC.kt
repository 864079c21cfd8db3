/*
 * Turns on the label flag at 200 ms, the count at 1 s and the image at 2.2 s; cancelling skips the
 * rest.
 */
package app.rewind2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun RewindRevealSequenceC(
    labelVisible: MutableState<Boolean>,
    countVisible: MutableState<Boolean>,
    imageVisible: MutableState<Boolean>) {
    delay(200)
    labelVisible.value = true
    delay(800)
    countVisible.value = true
    delay(1200)
    imageVisible.value = true

}
