package app.pose

import app.scoring.TimedPerson
import com.qualarel.inference.model.BodyPart
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Scheduler

import java.util.concurrent.TimeUnit

// Maps every classified frame, buffers the results on the scheduler and maps each buffer.
class PosePipeline(frameClassified: Flowable<TimedPerson>, scheduler: Scheduler) {
    companion object {
        /**
         * A single shared list; every instance's bodyParts refers to this same list.
         */
        val requiredBodyParts = listOf(
                BodyPart.NOSE,
                BodyPart.RIGHT_WRIST,
                BodyPart.RIGHT_ELBOW,
                BodyPart.RIGHT_SHOULDER,
                BodyPart.LEFT_WRIST,
                BodyPart.LEFT_ELBOW,
                BodyPart.LEFT_SHOULDER,
                BodyPart.LEFT_ANKLE,
                BodyPart.RIGHT_ANKLE,
                BodyPart.LEFT_KNEE,
                BodyPart.RIGHT_KNEE)
    }

    val bodyParts = requiredBodyParts

    /** Per second, the share of classified frames (0..1) in which every required body part was seen. */
    val output: Flowable<Float>

    init {
        val perFrame = frameClassified.map { frame -> frame.person.bodyPartsMap.keys.containsAll(bodyParts) }
        // A one-second window; the count is unbounded, so only time closes a buffer.
        val buffered = perFrame.buffer(1000L, TimeUnit.MILLISECONDS, scheduler, Int.MAX_VALUE, { ArrayList<Boolean>() }, false)
        output = buffered.map { frames -> if (frames.isEmpty()) 0f else frames.count { it }.toFloat() / frames.size }
    }
}
