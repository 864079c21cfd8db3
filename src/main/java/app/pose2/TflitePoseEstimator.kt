/*
 * Estimates one person's pose from a bitmap using a TensorFlow Lite model loaded on first use.
 * recognize copies the pixels into an int array and writes three float channels per pixel into a
 * lazily built input buffer. It then runs the interpreter into a 1 by 257 by 257 by 14 heatmap
 * array and, for each of the 14 parts, takes the highest-scoring grid cell as that part's key
 * point. The buffers and heatmaps are fields reused across calls, so calls must not overlap. clear
 * closes the interpreter.
 */
package app.pose2

import android.app.Activity
import android.graphics.Bitmap
import android.os.SystemClock
import app.recognition.InterpreterHolder
import app.recognition.PersonDetector
import com.qualarel.inference.model.BodyPart
import com.qualarel.inference.model.KeyPoint
import com.qualarel.inference.model.Person
import com.qualarel.inference.model.Position
import estimation.BufferInitializer
import java.nio.ByteBuffer
import java.util.ArrayList
import app.tflite.ModelLoader
import util.lazy.LazyFactory

class TflitePoseEstimator(activity: Activity) : PersonDetector {
    /**
     * Built by BufferInitializer on first access. recognize writes 257 x 257 x 3 = 198,147 floats
     * (792,588 bytes) into it, so it must hold at least that.
     */
    val inputBuffer: Lazy<ByteBuffer> = LazyFactory.create(BufferInitializer(this, 0)) as Lazy<ByteBuffer>
    private val inputWidth = 257
    private val inputHeight = 257
    /**
     * The output grid matches the input size, one cell per input pixel.
     */
    private val gridWidth = inputWidth
    private val gridHeight = inputHeight
    private val partsCount = 14

    /**
     * Holds 66,049 ints. getPixels needs room for width x height ints, so the bitmap must have no
     * more than that many pixels.
     */
    private val pixels = IntArray(inputWidth * inputHeight)
    val modelPath = "cpm_model.tflite"

    /**
     * Loaded through ModelLoader from the activity captured here, the first time interpreter.value
     * is read.
     */
    private val interpreter: Lazy<InterpreterHolder> =
        LazyFactory.create { ModelLoader.loadModel(activity, modelPath) }

    private val gridX: Lazy<FloatArray> = LazyFactory.create(BufferInitializer(this, 1)) as Lazy<FloatArray>

    /**
     * Output array shaped [1][height][width][parts]. The interpreter fills it in place, so each
     * call overwrites the previous result.
     */
    private val heatmaps = arrayOf(
        Array(gridHeight) {
            Array(
                gridWidth
            ) { FloatArray(partsCount) }
        }
    )


    override fun recognize(bitmap: Bitmap): Person {
        val intValues = pixels
        val byteBuffer = inputByteBuffer()
        // Rewinds so writing starts at position 0 again; without it, a second call would write
        // past the first call's data.
        byteBuffer.rewind()

        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        SystemClock.uptimeMillis()

        var pixel = 0
        // Each int is packed ARGB. The low byte (blue) is written first, then green, then red, as
        // raw 0 to 255 floats with no scaling. For example, 0xFF102030 gives 48, 32, 16.
        for (i in 0 until inputWidth) {
            for (j in 0 until inputHeight) {
                val pixelValue = intValues[pixel++]

                byteBuffer.putFloat(((pixelValue and 0xFF)).toFloat())
                byteBuffer.putFloat(((pixelValue shr 8 and 0xFF)).toFloat())
                byteBuffer.putFloat(((pixelValue shr 16 and 0xFF)).toFloat())
            }
        }
        SystemClock.uptimeMillis()


        // Input 0 is the filled buffer, the same lazy value that inputByteBuffer returns, and
        // output 0 is heatmaps.
        interpreter.value.interpreter.runForMultipleInputsOutputs(
            arrayOf(inputBuffer.value), hashMapOf<Int, Any>(0 to heatmaps)
        )

        val gridwidth = gridWidth
        val gridheight = gridHeight
        val hitmapsings = gridwidth * gridheight
        // Scratch copy of one part's channel, rewritten for each part.
        val mHeatmapsBuf = FloatArray(hitmapsings)
        val keyPoints = ArrayList<KeyPoint>()

        for (keyPoint in 0 until partsCount) {
            val heatmap = heatmaps[0]

            var bufidx = 0
            // maxval starts at 0, so a channel with no positive value reports 0 as its score.
            var maxval = 0f
            // Copies column by column, so cell (x, y) lands at index x * 257 + y, the same index
            // the next loop reads back. For example, x = 2, y = 5 gives 519.
            for (x in 0 until gridwidth) {
                for (y in 0 until gridheight) {
                    val value = heatmap[y][x][keyPoint]
                    mHeatmapsBuf[bufidx++] = value
                    if (value > maxval) {
                        maxval = value
                    }
                }

            }

            var keyHeatmapPositionX = 0f
            var keyHeatmapPositionY = 0f
            var keyHeatmapValue = 0f
            // Strict greater-than keeps the first cell scanned on ties. A channel with no positive
            // value leaves the point at (0, 0).
            for (x in 0 until gridwidth) {
                for (y in 0 until gridheight) {
                    val index = y + x * gridwidth
                    val heatmapValue = (if (x >= 0 && y >= 0 && x < gridwidth && y < gridheight) {
                        mHeatmapsBuf[index]
                    } else {
                        -1f
                    })
                    if (heatmapValue > keyHeatmapValue) {
                        keyHeatmapValue = heatmapValue
                        keyHeatmapPositionX = x.toFloat()
                        keyHeatmapPositionY = y.toFloat()
                    }
                }

            }

            // Maps channel index to body part, so this order must match the model's output
            // channels.
            val bodyPart = when (keyPoint) {
                0 -> BodyPart.RIGHT_EYE
                1 -> BodyPart.NOSE
                2 -> BodyPart.RIGHT_SHOULDER
                3 -> BodyPart.RIGHT_ELBOW
                4 -> BodyPart.RIGHT_WRIST
                5 -> BodyPart.LEFT_SHOULDER
                6 -> BodyPart.LEFT_ELBOW
                7 -> BodyPart.LEFT_WRIST
                8 -> BodyPart.RIGHT_HIP
                9 -> BodyPart.RIGHT_KNEE
                10 -> BodyPart.RIGHT_ANKLE
                11 -> BodyPart.LEFT_HIP
                12 -> BodyPart.LEFT_KNEE
                13 -> BodyPart.LEFT_ANKLE
                else -> throw RuntimeException("Unknown keypoint index: $keyPoint")
            }
            // Inserting at index keyPoint is the same as appending, since parts run from 0 to 13
            // in order. The position is in cells of the 257 x 257 grid, and the score is the
            // channel maximum.
            keyPoints.add(
                keyPoint, KeyPoint(
                    bodyPart,
                    Position(keyHeatmapPositionX, keyHeatmapPositionY),
                    maxval
                )
            )

        }
        // The person score is fixed at 0.8 whatever the key point scores are.
        return Person(keyPoints, 0.8f)
    }

    fun inputByteBuffer(): ByteBuffer {
        return inputBuffer.value
    }

    /**
     * The lazy is a val and never reset, so later recognize calls reach this same closed holder.
     */
    override fun clear() {
        interpreter.value.close()
    }
}
