/*
 * Sends BPM analysis debug messages through DebugLog under one tag, and formats a song's fields
 * for them.
 */
package app.bpm

import com.qualarel.zumba.api.model.LocalMusic
import logging.DebugLog

/** Log lines of the local-music BPM analysis, under one tag. */
object BpmLogger {
    private const val TAG = "BpmAnalysis"

    @JvmStatic
    fun log(message: String) {
        DebugLog.debug(TAG, message)
    }

    @JvmStatic
    fun describe(music: LocalMusic): String =
        "id=${music.id}, name=${music.name}, uri=${music.uri}, size=${music.fileSize}, ext=${music.fileExtension}"

    fun logStart(music: LocalMusic) {
        // The output looks like "started song=[id=…, name=…, uri=…, size=…, ext=…]".
        log("started song=[${describe(music)}]")
    }
}
