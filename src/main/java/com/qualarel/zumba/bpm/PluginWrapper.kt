/*
 * Drives a native audio analyzer through JNI. The companion loads the plugin-wrapper-jni library
 * once, when the class is first initialized. Each instance holds one native handle in
 * pluginHandle, and calls are expected in the order initializePlugin, analyzeBuffer for each
 * chunk, getAnalyzerResult, then releasePlugin. A handle of 0 means no analyzer exists:
 * analyzeBuffer then does nothing and getAnalyzerResult returns -1.0.
 */
package com.qualarel.zumba.bpm

import logging.DebugLog
import java.nio.ByteBuffer

class PluginWrapper {

    companion object {
        @JvmField
        val libraryLoader = NativeLibraryState().also {
            try {
                System.loadLibrary("plugin-wrapper-jni")
                it.loaded = true
            } catch (e: UnsatisfiedLinkError) {
                // On failure loaded is left unset and the error is only logged, so libraryLoader
                // shows whether the native methods can be called.
                DebugLog.log("LibraryLoader", "Failed to load: plugin-wrapper-jni")
            }
        }
    }

    var pluginHandle: Long = 0

    private external fun nativeInitializePlugin(
        channelCount: Int,
        sampleRate: Int,
        blockSize: Int
    ): Long

    private external fun nativeAnalyzeBuffer(
        analyzerHandle: Long,
        buffer: ByteBuffer,
        size: Int
    ): Unit

    private external fun releaseNativePlugin(analyzerHandle: Long): Unit
    private external fun requestAnalyzerResult(analyzerHandle: Long): Float

    fun analyzeBuffer(buffer: ByteBuffer, size: Int) {
        if (pluginHandle == 0L) {
            return
        }

        nativeAnalyzeBuffer(analyzerHandle = pluginHandle, buffer = buffer, size = size)
    }

    fun initializePlugin(channelCount: Int, sampleRate: Int) {
        // Releasing first keeps a repeated initialize from leaving the earlier native analyzer
        // unfreed.
        if (pluginHandle != 0L) {
            this.releasePlugin()
        }
        pluginHandle = nativeInitializePlugin(
            channelCount = channelCount,
            sampleRate = sampleRate,
            blockSize = 16384
        )
    }

    fun releasePlugin() {
        releaseNativePlugin(analyzerHandle = pluginHandle)
        // Resetting to 0 marks the wrapper as uninitialized, so later calls take the early-return
        // paths.
        pluginHandle = 0
    }

    fun getAnalyzerResult(): Float {
        if (pluginHandle == 0L) {
            return -1.0f
        }

        return requestAnalyzerResult(
            analyzerHandle = pluginHandle
        )
    }
}
