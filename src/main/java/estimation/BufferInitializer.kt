package estimation

import app.pose2.TflitePoseEstimator
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Lazy buffers of a [TflitePoseEstimator], chosen by [kind]: 0 is the model input (257x257 pixels,
 * three floats each, direct and in native byte order, as the interpreter reads it); 1 is the x
 * coordinate of each of the 257 grid columns.
 */
class BufferInitializer(private val estimator: TflitePoseEstimator, private val kind: Int) : () -> Any {

    override fun invoke(): Any = when (kind) {
        0 -> ByteBuffer.allocateDirect(INPUT_SIZE * INPUT_SIZE * CHANNELS * FLOAT_BYTES).order(ByteOrder.nativeOrder())
        else -> FloatArray(INPUT_SIZE) { it.toFloat() }
    }

    private companion object {
        const val INPUT_SIZE = 257
        const val CHANNELS = 3
        const val FLOAT_BYTES = 4
    }
}
