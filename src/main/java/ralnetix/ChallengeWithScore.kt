package ralnetix

import com.qualarel.zumba.api.model.SimpleChallenge

/**
 * A challenge together with its normalized points score.
 */
data class ChallengeWithScore(val challenge: SimpleChallenge, val normalizedPoints: Float) {
    /** The normalized score (0..1) the challenge row shows as progress. */
    val progress: Float get() = normalizedPoints
}
