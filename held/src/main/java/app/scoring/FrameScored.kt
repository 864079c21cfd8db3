package app.scoring

import logging.DebugLog

data class FrameScored(val frameScore: FrameResult) : DebugLog() {

    /**
     * Logged as FrameScoreCalculated around the single frame's result.
     */
    override fun toString(): String = "FrameScoreCalculated(frameScore=$frameScore)"
}
