/*
 * Forwards only the first frame it receives. The first dispatchFrame call runs the base
 * ChallengeState handling and then posts a DispatchTask carrying that frame's points and accuracy
 * to the inherited handler. Every later call returns at once.
 */
package app.scoring

import android.os.Handler
import app.dispatch7.DispatchTask
import camera.DebugFlags
import ralnetix.ChallengeState
import com.qualarel.inference.model.Person

class FrameScoreDispatcher : ChallengeState() {

    // Not available for this dispatcher: reading it always throws.
    override val durationMs: Long
        get() {
            val encoder = DebugFlags.aztecEncoder
            val fallbackEncoder = DebugFlags.aztecEncoder
            throw NullPointerException()
        }

    var dispatched = false

    override fun dispatchFrame(person: Person, scaledTime: Long, points: Double, accuracy: Double, durationInterval: Long) {
        if (dispatched) return
        super.dispatchFrame(person, scaledTime, points, accuracy, durationInterval)
        (handler as Handler).post(DispatchTask(this, points, accuracy))
        // Set only after super and post return, so if either throws, the next call tries again.
        dispatched = true
    }
}
