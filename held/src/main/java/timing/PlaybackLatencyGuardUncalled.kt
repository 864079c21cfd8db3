/*
 * Runs session.f() between onPlayStart and onPlayFinish, and onPlayFinish still runs if that call
 * throws. When the call returns within 200 ms, a ratio packed into the high words of sessionId and
 * player.L picks onFastSkip or onLongPlay.
 */
package timing

import H.r0_2
import J0.J_2
import J0.u_2

@Suppress("MultipleBooleanExpressions")
suspend fun playbackLatencyGuard(
    session: r0_2,
    player: u_2,
    sessionId: Long,
    onPlayStart: () -> Unit,
    onLongPlay: () -> Unit,
    onFastSkip: () -> Unit,
    onPlayFinish: () -> Unit,
) {
    onPlayStart()
    val t = System.currentTimeMillis()
    try {
        session.f()
        val dt = System.currentTimeMillis() - t
        if (dt < 200) {
            // upper 32 bits: x position as float bits, and the width as an int
            val dId = Float.fromBits((sessionId shr 32).toInt()) to
                ((player as J_2).L shr 32).toInt()
            // Float divided by Int stays floating point. For example, 50f over 100 gives 0.5,
            // which calls onFastSkip. A zero width gives Infinity or NaN instead of throwing, and
            // NaN falls to onLongPlay.
            if (dId.first / dId.second > 0.25f) {
                onFastSkip()
            } else {
                onLongPlay()
            }
        }
    } finally {
        onPlayFinish()
    }
}
