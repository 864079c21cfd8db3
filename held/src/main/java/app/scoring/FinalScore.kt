package app.scoring

import logging.DebugLog

data class FinalScore(val score: Long, val frameResults: ArrayList<FrameResult>) : DebugLog() {

    /**
     * Logged as FinalScoreCalculated, and prints every entry of frameResults.
     */
    override fun toString(): String = "FinalScoreCalculated(score=$score, frameResults=$frameResults)"
}
