package app.recognition

import org.tensorflow.lite.Interpreter
import org.tensorflow.lite.gpu.GpuDelegate
import java.io.Closeable

/**
 * Holds TensorFlow Lite interpreter and optional GPU delegate
 */
class InterpreterHolder(
    val interpreter: Interpreter,
    val gpuDelegate: GpuDelegate?
) : Closeable {
    override fun close() {
        // The interpreter is closed before the GPU delegate it may use. The delegate is null when
        // none was created.
        interpreter.close()
        gpuDelegate?.close()
    }
}
