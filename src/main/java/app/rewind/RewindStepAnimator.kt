/*
 * Fades an ExoPlayer's volume from one level to another over delayMillis, between the start and
 * finish callbacks. A delay of zero or less sets the target volume at once.
 */
package app.rewind

import kotlinx.coroutines.delay
import androidx.media3.exoplayer.ExoPlayer

internal class RewindStepAnimator(
    private val onStart: () -> Unit,
    private val delayMillis: Long,
    private val player: ExoPlayer,
    private val toValue: Float,
    private val fromValue: Float,
    private val onFinish: () -> Unit,
) {
    suspend fun run() {
        onStart()

        if (delayMillis <= 0) {
            player.volume = toValue
            onFinish()
            return
        }

        player.volume = fromValue

        // Moves from fromValue to toValue in 20 equal steps spread over delayMillis.
        val frames = 20
        // Uses integer division, so 1000 ms gives 50 ms steps and 1010 ms also gives 50 ms steps
        // (1000 ms in total). Delays under 20 ms become 1 ms steps.
        val stepDelay = (delayMillis / frames).coerceAtLeast(1)
        var frame = 1

        while (true) {
            // frame runs from 1 to 20, so the first write is already one step past fromValue and
            // the last write reaches toValue.
            val progress = frame / frames.toFloat()
            val nextValue = fromValue + (toValue - fromValue) * progress
            player.volume = nextValue
            delay(stepDelay)

            if (frame == frames) {
                break
            } else {
                frame += 1
            }
        }

        onFinish()
    }
}
