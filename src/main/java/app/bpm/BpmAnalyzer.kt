/*
 * Wraps AudioProcessor as a Closeable that reads a content Uri and returns a positive Float result
 * or throws. open must succeed before analyzeUri can be used. close releases the processor and
 * then the native plugin just once, guarded by the volatile closed flag.
 */
package app.bpm

import android.content.Context
import android.net.Uri
import com.qualarel.zumba.bpm.AnalyzerException
import com.qualarel.zumba.bpm.OpenAnalyzerException
import com.qualarel.zumba.bpm.PluginWrapper
import logging.DebugLog
import java.io.Closeable

class BpmAnalyzer(
        private val context: Context,
        private val codecSelector: CodecSelector
) : Closeable {

    @Volatile
    private var closed = true

    private lateinit var processor: AudioProcessor
    private lateinit var wrapper: PluginWrapper

    override fun close() {
        // Repeated calls, or a call before open, do nothing.
        if (closed) return
        closed = true

        // The processor drops its wrapper reference before the plugin is released.
        processor.pluginWrapper = null
        processor.release()
        wrapper.releasePlugin()
    }

    /**
     * Creates the native plugin and the decoder pipeline. Throws OpenAnalyzerException when the
     * plugin library could not be loaded.
     */
    fun open() {
        val pluginWrapper = PluginWrapper()
        val state = PluginWrapper.libraryLoader
        // Reads the loader's flag while holding that object's monitor.
        val loaded = synchronized(state) { state.loaded }
        if (!loaded) {
            throw OpenAnalyzerException("Native plugin library is not loaded")
        }
        wrapper = pluginWrapper
        processor = AudioProcessor(codecSelector)
        processor.pluginWrapper = wrapper
        // Set last, so an open that throws leaves the analyzer closed.
        closed = false
    }

    fun analyzeUri(uri: String?): Float {
        if (closed) {
            throw AnalyzerException(NoBpmValue.INSTANCE)
        }

        if (uri == null) {
            throw AnalyzerException(IncorrectUri(uri))
        }

        val startTime = System.currentTimeMillis()
        val contentUri = Uri.parse(uri)
        // use closes the descriptor after analysis, also when prepare or analyze throws.
        val result = context.contentResolver.openFileDescriptor(contentUri, "r").use { parcelFileDescriptor ->
            if (parcelFileDescriptor == null) {
                throw AnalyzerException(IncorrectUri(uri))
            }
            val fileDescriptor = parcelFileDescriptor.fileDescriptor
            // !! throws if the Uri has no last path segment.
            processor.prepare(FileNameData(fileDescriptor, contentUri.lastPathSegment!!))
            val result = processor.analyze()
            // Written as a negation so NaN is rejected along with zero, negative values and the -2
            // returned when no plugin is attached.
            if (!(result > 0f)) {
                throw AnalyzerException(InvalidBpm(result))
            }
            result
        }
        DebugLog.debug("Timer", "Run VampPlugin: ${System.currentTimeMillis() - startTime}ms")
        return result
    }
}
