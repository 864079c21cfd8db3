package app.pose

import bindings.BoundLambda
import com.qualarel.inference.model.BodyPart
import lambdas.IndexedLambda
import streamchecks.Checks
import streamops.BufferedStream
import streamops.MappedStream
import streams.Stream
import streams.StreamScheduler
import app.ui4.ListSupplier

import java.util.concurrent.TimeUnit

// Maps every classified frame, buffers the results on the scheduler and maps each buffer.
class PosePipeline(frameClassified: Stream, scheduler: StreamScheduler) {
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

    val poses: MappedStream

    init {
        val perFrame = MappedStream(frameClassified, FunctionAdapter(BoundLambda(this, 20), 2), 0)
        val unit = TimeUnit.MILLISECONDS
        val bufferSupplier = ListSupplier.asCallable()
        // Arguments are validated before the buffered stream is constructed.
        Checks.requireNonNull(unit, "unit is null")
        Checks.requireNonNull(scheduler, "scheduler is null")
        Checks.requireNonNull(bufferSupplier, "bufferSupplier is null")
        Checks.verifyPositive(Int.MAX_VALUE, "count")
        val buffered = BufferedStream(perFrame, scheduler, bufferSupplier)
        // poses is assigned last because it wraps the buffered stream, which in turn wraps
        // perFrame.
        poses = MappedStream(buffered, FunctionAdapter(IndexedLambda(22), 3), 0)
    }
}
