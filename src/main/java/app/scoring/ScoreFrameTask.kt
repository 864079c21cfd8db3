package app.scoring

import ralnetix.ChallengeState
import app.pose.KeypointFactory
import com.qualarel.inference.model.BodyPart
import com.qualarel.inference.model.Person
import com.qualarel.inference.model.PersonFrame
import com.qualarel.inference.model.Position

/**
 * Records and scores one detected person against the current challenge, scaling key points by
 * scaleX and scaleY.
 */
class ScoreFrameTask(
    private val state: ChallengeState,
    private val startTime: Long,
    private val offset: Long,
    private val person: Person,
    private val scaleX: Double,
    private val scaleY: Double,
) : Runnable {

    override fun run() {
        // Without a challenge nothing is recorded, not even the raw frame.
        state.challenge ?: return

        // Elapsed time is clamped at zero: start 10000, now 10500, offset 800 gives 0 rather than
        // -300.
        val currentFrame = maxOf(0L, System.currentTimeMillis() - startTime - offset).let { timeMs ->
            TimedPerson(person, timeMs)
        }.also {
            // Raw frames are kept even when scoring is rate-limited.
            state.frames.add(it)
        }

        // Map ML person key points to scoring key points
        val kp = person.bodyPartsMap.mapValues { (_, part) ->
            KeypointFactory.keypoint(
                part.position.x * scaleX,
                part.position.y * scaleY,
                part.score.toDouble()
            )
        }

        // Argument order is fixed; body parts missing from the map are passed as null.
        val scoringPerson = KeypointFactory.builder.person(
            kp[BodyPart.NOSE],
            kp[BodyPart.LEFT_SHOULDER], kp[BodyPart.RIGHT_SHOULDER],
            kp[BodyPart.LEFT_ELBOW],    kp[BodyPart.RIGHT_ELBOW],
            kp[BodyPart.LEFT_WRIST],    kp[BodyPart.RIGHT_WRIST],
            kp[BodyPart.LEFT_HIP],      kp[BodyPart.RIGHT_HIP],
            kp[BodyPart.LEFT_KNEE],     kp[BodyPart.RIGHT_KNEE],
            kp[BodyPart.LEFT_ANKLE],    kp[BodyPart.RIGHT_ANKLE]
        )

        // The scorer takes seconds: 1500 ms becomes 1.5.
        val frame = KeypointFactory.builder.frame(
            currentFrame.timeMs / 1000.0,
            scoringPerson
        )

        val scored = state.scorer.addCompetitorFrame(frame)

        // totalPoints is read after addCompetitorFrame, so it already includes this frame.
        val frameResult = FrameResult(
            scored.points,
            scored.accuracy,
            currentFrame.timeMs,
            state.scorer.totalPoints,
            PersonFrame(
                currentFrame.timeMs / 1000f,
                currentFrame.person.keyPoints.map {
                    // scale key point position
                    val pos = Position((it.position.x * scaleX).toFloat(), (it.position.y * scaleY).toFloat())
                    // The same scaling used for scoring is applied, so stored points match what
                    // was scored.
                    it.copy(position = pos)
                }
            )
        )

        // Rate-limited frames still reach the scorer but are neither stored nor published.
        if (!scored.rateLimited) {
            state.scoredFrames.add(frameResult)
            state.subject.onNext(FrameScored(frameResult))
        }
    }
}

/**
 * A detected [person], captured at [timestamp] (ms), is scored on [handler]'s thread; the delay
 * between capture and now is the offset, so the frame keeps its capture time. The video's
 * position is read for the first frame only: it sets the start so that frame times follow the video.
 */
fun ChallengeState.onFrame(person: Person, timestamp: Long, scaleX: Double, scaleY: Double, positionMs: Long) {
    if (startTimeMs == 0L) startTimeMs = timestamp - positionMs
    handler.post(ScoreFrameTask(this, startTimeMs, System.currentTimeMillis() - timestamp, person, scaleX, scaleY))
}
