package app.playback

import app.dispatch4.Dispatcher
import app.injection.AudioPlayerBase
import kotlin.math.max
import kotlin.math.min

/**
 * Applies a progress value, clamped to `[0, maxValue]`, to [primary], and its complement
 * `range - progress`, clamped to `[0, range]`, to the optional [secondary].
 */
class ProgressClamper(
    dispatcher: Dispatcher,
    @JvmField val secondary: AudioPlayerBase?,
    @JvmField val primary: AudioPlayerBase,
    @JvmField val maxValue: Float,
    @JvmField val range: Float,
) : Function1<Any?, Any?> {

    override fun invoke(progress: Any?): Any {
        // Any input that is not a Float throws ClassCastException.
        val p = progress as Float
        // With maxValue 1 and range 1, p 0.3 gives 0.3 and 0.7. p 1.4 gives 1 and 0, because -0.4
        // clamps to 0.
        val nextVol = min(max(0.0f, p), maxValue)
        primary.setVolume(nextVol)
        secondary?.setVolume(min(max(0.0f, range - p), range))
        return Any()
    }

}
