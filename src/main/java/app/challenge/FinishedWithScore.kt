/*
 * A challenge event that carries a final score. Its equality and hash depend only on that score,
 * so two events with equal scores compare equal.
 */
package app.challenge

import app.scoring.FinalScore

class FinishedWithScore(val result: FinalScore) : ChallengeEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedWithScore) return false

        if (result != other.result) return false

        return true
    }

    override fun hashCode(): Int {
        return result.hashCode()
    }

    override fun toString(): String {
        return "Finished(result=$result)"
    }
}
