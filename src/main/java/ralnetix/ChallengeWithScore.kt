package ralnetix

import com.qualarel.zumba.api.model.SimpleChallenge

/**
 * A challenge together with its normalized points score.
 */
data class ChallengeWithScore(val challenge: SimpleChallenge, val normalizedPoints: Float)
