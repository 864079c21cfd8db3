/*
 * Runs a timed intro through shared Compose state. It sets the started flag, increments the pulse
 * counter once per rhythm, and then sets the finished flag.
 */
package app.rewind2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.meldetor.appcompose.api.model.RewindTopRhythms
import kotlinx.coroutines.delay

internal class RhythmPulseAnimation(
    private val rhythms: RewindTopRhythms,
    private val startedFlag: MutableState<Boolean>,
    private val pulseCounter: MutableIntState,
    private val finishedFlag: MutableState<Boolean>,
) {
    suspend fun animate() {
        delay(200)
        startedFlag.value = true

        delay(200)
        // With 3 rhythms, the counter rises at 1000, 1600 and 2200 ms, and the finished flag is
        // set at 3400 ms. With none, it is set at 1600 ms.
        repeat(rhythms.rhythms.size) {
            delay(600)
            pulseCounter.intValue++
        }

        delay(1200)
        finishedFlag.value = true
    }
}
