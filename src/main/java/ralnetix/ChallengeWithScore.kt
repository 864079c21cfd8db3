package ralnetix

import com.qualarel.zumba.api.model.SimpleChallenge

/**
 * A challenge together with its normalized points score.
 */
data class ChallengeWithScore(val challenge: SimpleChallenge, val normalizedPoints: Float) {
    /** The normalized score (in stars, 0..3) as the share of the three stars (0..1) that the challenge row's bar shows. */
    val progress: Float get() = normalizedPoints / 3
}
