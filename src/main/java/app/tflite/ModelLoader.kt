/*
 * Loads a TensorFlow Lite model from app assets into an Interpreter and returns it inside an
 * InterpreterHolder. It prefers a GPU delegate when the lazily built compatibility list reports
 * support, and otherwise uses four CPU threads. The asset is memory-mapped read-only from its
 * offset and length within the packaged file. If any step of that first attempt throws, the
 * delegate made so far is closed and the model is mapped again for CPU only. Exceptions from the
 * second attempt reach the caller. The holder carries the delegate, or null for the CPU path.
 */
package app.tflite

import android.content.Context
import app.recognition.InterpreterHolder
import common.LogUtils
import java.io.FileInputStream
import java.nio.channels.FileChannel
import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.RuntimeFlavor
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.gpu.GpuDelegate
import org.tensorflow.lite.gpu.GpuDelegateFactory
import util.lazy.LazyFactory

object ModelLoader {
    /**
     * The CompatibilityList is created on first access and then shared by every loadModel call.
     */
    val compatibilityList = LazyFactory.create { CompatibilityList() }

    // can throw exceptions!
    fun loadModel(context: Context, modelPath: String): InterpreterHolder {
        // Declared outside the try so the catch block can close a delegate that was created before
        // a later step failed.
        var gpuDelegate: GpuDelegate? = null
        try {
            // Initialize interpreter with GPU delegate
            val delegate =
                if (compatibilityList.value.isDelegateSupportedOnThisDevice) {
                    val delegateOptions = GpuDelegateFactory.Options()
                    // Under `as GpuDelegate`, a factory result of another type throws
                    // ClassCastException, which the catch turns into the CPU fallback.
                    GpuDelegateFactory(delegateOptions).create(RuntimeFlavor.APPLICATION) as GpuDelegate
                } else {
                    null
                }
            gpuDelegate = delegate
            val options =
                Interpreter.Options()
                    .apply {
                        useXNNPACK = true
                        if (delegate != null) {
                            addDelegate(delegate)
                        } else {
                            // The thread count is set only when no GPU delegate was added.
                            numThreads = 4
                        }
                    }

            // openFd works only for assets stored uncompressed in the APK. Otherwise it throws,
            // which sends control to the catch, where the same call throws again and escapes.
            val assetFileDescriptor = context.assets.openFd(modelPath)
            val modelBuffer = assetFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(modelBuffer)
            val startOffset = assetFileDescriptor.startOffset
            val declaredLength = assetFileDescriptor.declaredLength
            // Maps just the asset's slice of the containing file, starting at its offset and
            // spanning its declared length.
            val modelBytes = inputStream.channel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)

            // Closing the stream and descriptor after mapping is allowed, because a mapped buffer
            // stays usable once its channel is closed.
            inputStream.close()
            assetFileDescriptor.close()
            val interpreter = Interpreter(modelBytes, options)
            return InterpreterHolder(interpreter, delegate)
        } catch (e: Exception) {
            // Releases a delegate created before the failure so it is not leaked when falling
            // back.
            gpuDelegate?.close()
            LogUtils.logDebug("TFLite", "No GPU support for TFLite")

            // CPU-only options: XNNPACK with four threads and no delegate.
            val options =
                Interpreter.Options()
                    .apply {
                        useXNNPACK = true
                        numThreads = 4
                    }
            val assetFileDescriptor = context.assets.openFd(modelPath)
            val modelBuffer = assetFileDescriptor.fileDescriptor
            val inputStream = FileInputStream(modelBuffer)
            val startOffset = assetFileDescriptor.startOffset
            val declaredLength = assetFileDescriptor.declaredLength
            val modelBytes = inputStream.channel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength)
            inputStream.close()
            assetFileDescriptor.close()
            val interpreter = Interpreter(modelBytes, options)
            // No delegate is passed on this path.
            return InterpreterHolder(interpreter, null)
        }
    }
}
