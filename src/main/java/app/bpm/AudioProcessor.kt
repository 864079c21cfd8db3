/*
 * Decodes the first audio track of a file descriptor and streams the decoded PCM bytes, in
 * fixed-size blocks, into an attached PluginWrapper to get one Float result. prepare must run
 * before analyze. It releases any earlier extractor and codec, selects the track, initializes the
 * plugin with the channel count and sample rate, and starts the decoder. analyze then pumps
 * extractor samples into the codec and copies output that falls inside a time window into a block
 * buffer, which hands each full block to the plugin. release may run on another thread, and the
 * volatile stopped flag and a shared lock coordinate it with a running analyze.
 */
package app.bpm

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Trace
import app.bpm.PluginBuffer
import com.qualarel.zumba.bpm.DecoderException
import com.qualarel.zumba.bpm.PluginWrapper
import logging.DebugLog
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

class AudioProcessor(
        private val codecSelector: CodecSelector
) {

    /**
     * Held for the whole of analyze and by release, so the codec and extractor are not released
     * while analyze is still using them.
     */
    private val lock = Any()
    private lateinit var extractor: MediaExtractor
    private lateinit var codec: MediaCodec
    private lateinit var inputFormat: MediaFormat
    /**
     * first is the byte order the plugin reads with, second is the callback given each full block,
     * and third is the ByteBuffer that collects decoded bytes between calls.
     */
    private lateinit var pluginBuffer: PluginBuffer<(ByteBuffer, Int) -> Unit>
    /**
     * Track length in microseconds, set by prepare; analyze reads at most the first
     * DEFAULT_DURATION of it.
     */
    private var durationUs = 0L;

    var pluginWrapper: PluginWrapper? = null

    /**
     * True until prepare succeeds, and true again once release starts; analyze checks it on every
     * pass of its loop.
     */
    @Volatile
    private var stopped = true;

    /**
     * Copies source one byte at a time into the block buffer until source is empty. Each time the
     * buffer fills, it passes the whole block to the plugin and starts over, so leftover bytes
     * wait for the next call or for flushPluginBuffer.
     */
    private fun feedPluginBuffer(source: ByteBuffer) {
        while (source.remaining() > 0) {
            val buffer = pluginBuffer.third
            if (buffer.position() < buffer.capacity()) {
                buffer.put(source.get())
            }
            if (buffer.position() == buffer.capacity()) {
                // Run plugin
                buffer.rewind()
                // The plugin reads in its own byte order, and the source order is restored after
                // the callback for the following puts.
                buffer.order(pluginBuffer.first)
                pluginBuffer.second(buffer, buffer.capacity())
                buffer.rewind()
                buffer.order(source.order())
            }
        }
    }

    private fun runPlugin(buffer: ByteBuffer, size: Int) {
        pluginWrapper?.analyzeBuffer(buffer, size)
    }

    fun prepare(name: FileNameData) {
        // Frees any extractor and codec from an earlier prepare, which also leaves stopped set
        // until this call ends successfully.
        release()
        // Prepare extractor
        extractor = MediaExtractor()
        extractor.setDataSource(name.fileDescriptor)

        // pick the first audio track
        val formats = (0 until extractor.trackCount).map(extractor::getTrackFormat)
        BpmLogger.log("Available formats: ${formats.joinToString()}")

        // Pairs each format with its track index so the chosen track can be selected; a format
        // without a mime string is skipped.
        val (index, format) = formats.mapIndexed { idx, mediaFormat -> idx to mediaFormat }
                .firstOrNull { it.second.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") ?: false }
                ?: throw Exception("Not find any suitable format")

        inputFormat = format
        val channels: Int = inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
        val sampleRate: Int = inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        // Fall back to a default length when 'durationUs' is missing
        durationUs = if (inputFormat.containsKey("durationUs")) {
            inputFormat.getLong("durationUs")
        } else {
            TimeUnit.SECONDS.toMicros(30L).also {
                DebugLog.log(TAG, "Duration not found. Use default length of $it")
            }
        }
        DebugLog.debug(TAG, "Initialized extractor track: $index format: $inputFormat")
        BpmLogger.log("MediaExtractor prepared [name=${name.fileName}, mime=${format.getString(MediaFormat.KEY_MIME)}, duration=$durationUs, channels=$channels, sampleRate=$sampleRate]")
        extractor.selectTrack(index)
        pluginWrapper?.initializePlugin(channels, sampleRate)
        // Requests blocks of channels * 32 * 1024 bytes, for example 2 * 32 * 1024 = 65536 bytes
        // for stereo.
        pluginBuffer = PluginBuffer(channels * 32 * 1024, ::runPlugin)

        // create the decoder for the track's mime type
        val mimeType: String = inputFormat.getString(MediaFormat.KEY_MIME)
                ?: throw DecoderException("No mime type")
        // These two mime types are rejected before any decoder is created.
        if (mimeType == "audio/mha1" || mimeType == "audio/x-ms-wma") {
            throw DecoderException("Unsupported mime type: $mimeType")
        }
        try {
            codec = codecSelector.createSafeDecoder(mimeType)
            val codecName = codec.name
            BpmLogger.log("codec selected [$codecName]")
            codec.configure(inputFormat, null, null, 0)
            codec.start()
        } catch (exception: Exception) {
            BpmLogger.log("Decoder issue: $exception")
            // A codec that was created but failed to configure or start is released before the
            // error is passed on.
            if (this::codec.isInitialized) codec.release()
            throw exception
        }

        // Reached only after the decoder has started, so the analyze loop does not run after a
        // prepare that threw.
        stopped = false
    }

    /**
     * Pads a partly filled block with zero bytes up to its capacity and hands it to the plugin, so
     * the last decoded bytes are analysed too; an empty block is not sent.
     */
    private fun flushPluginBuffer() {
        val buffer = pluginBuffer.third
        if (buffer.position() > 0) {
            // fill with zeroes
            val rem = buffer.remaining()
            if (rem > 0) {
                repeat(rem) {
                    buffer.put(0.toByte())
                }
            }
            buffer.rewind()
            buffer.order(pluginBuffer.first)
            pluginBuffer.second(buffer, buffer.capacity())
        }
    }

    /**
     * Runs the decode loop under lock until the codec reports end of output or release sets
     * stopped, then flushes the last block and returns the plugin's result.
     */
    fun analyze(): Float = synchronized(lock) {
        Trace.beginSection("process")
        val bufferInfo = MediaCodec.BufferInfo()
        // Example: a 180 s track gives finish = min(180 s, 30 s) = 30 s, and since 30 s > 2 * 5 s
        // the window starts at 5 s, giving 5 s..30 s. An 8 s track gives finish = 8 s and start =
        // 0, because 8 s is not above 10 s.
        val finishTimestamp = minOf(durationUs, DEFAULT_DURATION)
        val extractorStartTimestamp = if (finishTimestamp > 2 * ANALYSIS_OFFSET) ANALYSIS_OFFSET else 0L

        var outputDone = false
        var inputDone = false
        var lastSampleSend = false
        val start = System.currentTimeMillis()
        DebugLog.debug(TAG,
                "Start analyze ${TimeUnit.MICROSECONDS.toSeconds(finishTimestamp)}s with offset ${TimeUnit.MICROSECONDS.toSeconds(extractorStartTimestamp)}s")
        while (!outputDone && !stopped) {
            if (!inputDone) {
                val inputBufIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                if (inputBufIndex >= 0) {
                    // A null buffer skips the rest of this pass, including the output step.
                    val inputBuf = codec.getInputBuffer(inputBufIndex) ?: continue
                    var sampleSize = extractor.readSampleData(inputBuf, 0)
                    val presentationTimeUs: Long
                    // When the extractor has no more data, or output past the window has already
                    // been seen, an empty buffer with the end-of-stream flag is queued so the
                    // codec drains and later reports end of output.
                    if (sampleSize > 0 && !lastSampleSend) {
                        presentationTimeUs = extractor.sampleTime
                    } else {
                        DebugLog.debug(TAG, "End of input")
                        presentationTimeUs = 0L
                        sampleSize = 0
                        inputDone = true
                    }

                    codec.queueInputBuffer(inputBufIndex, 0, sampleSize, presentationTimeUs, if (inputDone) MediaCodec.BUFFER_FLAG_END_OF_STREAM else 0)

                    if (!inputDone) {
                        extractor.advance()
                    }
                }
            }

            val outputBufIndex = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_US)
            when {
                (outputBufIndex >= 0) -> {
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        DebugLog.debug(TAG, "End of output")
                        outputDone = true
                    }

                    val outputBuf = codec.getOutputBuffer(outputBufIndex)
                    if (outputBuf != null) {
                        // only feed samples inside the analysed time window

                        if (!lastSampleSend && bufferInfo.size > 0) {
                            val sampleTime = bufferInfo.presentationTimeUs
                            if (sampleTime in extractorStartTimestamp..finishTimestamp) {
                                feedPluginBuffer(outputBuf)
                            }
                        }
                        // Marks that output has passed the window end. Input then stops and no
                        // further output is fed, but the loop keeps running until the codec
                        // reports end of stream.
                        if (bufferInfo.size > 0 && bufferInfo.presentationTimeUs > finishTimestamp) {
                            lastSampleSend = true
                        }

                        // Each dequeued output buffer is handed back here so the codec can reuse
                        // it for later output.
                        codec.releaseOutputBuffer(outputBufIndex, false)
                    }
                }
                (outputBufIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) -> {
                    DebugLog.debug(TAG, "Output format changed ${codec.outputFormat}")
                }
            }
        }
        flushPluginBuffer()
        DebugLog.debug(TAG, "Finished processing in ${(System.currentTimeMillis() - start) / 1000}s")
        Trace.endSection()
        // -2 when no plugin is attached
        pluginWrapper?.getAnalyzerResult() ?: -2f
    }

    fun release() {
        // Set before taking the lock, so a running analyze sees it, leaves its loop and frees
        // the lock.
        stopped = true;
        // Waits here for a running analyze to leave its loop; the isInitialized checks allow
        // calling this before any prepare.
        synchronized(lock) {
            if (this::codec.isInitialized) {
                try {
                    codec.stop();
                } catch (e: IllegalStateException) {
                    // ignored, the codec is released below
                }
                codec.release()
            }
            if (this::extractor.isInitialized) {
                extractor.release()
            }
        }
    }

    companion object {
        private const val TAG = "AudioProcessor"
        private const val TIMEOUT_US = 5000L
        /**
         * Start of the window, used only when the window is longer than twice this value.
         */
        private val ANALYSIS_OFFSET = TimeUnit.SECONDS.toMicros(5)
        private val DEFAULT_DURATION = TimeUnit.SECONDS.toMicros(30)
    }
}
