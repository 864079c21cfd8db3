package app.overlay

import android.widget.TextView

/**
 * The gameplay's debug frame counter: the frames counted since the first one and since the last
 * refresh of [fpsText], which shows the frames per second.
 */
class InferenceTimeDisplay(val fpsText: TextView) {
    /** When the first frame was counted; 0 until then. */
    var startTimeMs: Long = 0
    var frameCount: Int = 0
    /** When [fpsText] was last refreshed; 0 until the first frame. */
    var lastUpdateMs: Long = 0
    var intervalFrameCount: Int = 0
}
