/*
 * Action carrying only a session id and compared by value: two instances with the same id are
 * equal and hash alike, so duplicates collapse in sets.
 */
package app.audio.session

class NextAction(override val sessionId: String) : SessionAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NextAction) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "Next(sessionId=$sessionId)"
    }
}
