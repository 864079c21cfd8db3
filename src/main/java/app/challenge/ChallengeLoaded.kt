/*
 * An event announcing a loaded challenge, equal to another such event exactly when their
 * challenges are equal.
 */
package app.challenge

import app.choreo.ChoreoChallenge

data class ChallengeLoaded(val challenge: ChoreoChallenge) : ChallengeEvent() {
    override fun equals(that: Any?): Boolean {
        when {
            this === that -> return true
            that !is ChallengeLoaded -> return false
            this.challenge != that.challenge -> return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result: Int = 0
        // Starting from 0, the result is just the challenge's own hash code.
        result = 31 * result + this.challenge.hashCode()
        return result
    }

    override fun toString() = "ChallengeLoaded(challenge=${this.challenge})"
}
