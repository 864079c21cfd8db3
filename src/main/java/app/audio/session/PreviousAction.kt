/*
 * Action naming only a session id; equality, hashing and the Previous(sessionId=...) text all
 * depend on that id alone.
 */
package app.audio.session

class PreviousAction(override val sessionId: String) : SessionAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviousAction) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int = sessionId.hashCode()

    override fun toString(): String = "Previous(sessionId=$sessionId)"
}
