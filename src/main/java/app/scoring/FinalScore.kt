/*
 * A scoring event carrying a Long score and the list of FrameResult values. Its toString prints it
 * as FinalScoreCalculated.
 */
package app.scoring


data class FinalScore(val score: Long, val frameResults: ArrayList<FrameResult>) : ScoringEvent() {

    override fun toString(): String = "FinalScoreCalculated(score=$score, frameResults=$frameResults)"
}
