/*
 * A scoring event wrapping one FrameResult. Its toString prints it as FrameScoreCalculated.
 */
package app.scoring


data class FrameScored(val frameScore: FrameResult) : ScoringEvent() {

    override fun toString(): String = "FrameScoreCalculated(frameScore=$frameScore)"
}
