/*
 * Holds one frame's points, accuracy, time and scoreSoFar, together with its PersonFrame. toString
 * leaves out the PersonFrame.
 */
package app.scoring

import com.qualarel.inference.model.PersonFrame

data class FrameResult(val points: Double, val accuracy: Double, val frameTimeMs: Long, val scoreSoFar: Long, val sdkSizeFrame: PersonFrame) {

    override fun toString(): String =
        "FrameResult(points=$points, accuracy=$accuracy, frameTimeMs=$frameTimeMs, scoreSoFar=$scoreSoFar)"
}
