/*
 * Action pairing a PlayerMedia with a session id and compared by both fields; an action of another
 * type with the same fields is never equal to it.
 */
package app.audio.session

import com.meldetor.player.audio.model.PlayerMedia

class UpdateOrInitAction(
    override val playerMedia: PlayerMedia,
    override val sessionId: String
) : SessionAction() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateOrInitAction) return false

        if (playerMedia != other.playerMedia) return false
        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is 31 * media hash + id hash, so actions that are equal by equals always share
        // a hash.
        var result = playerMedia.hashCode()
        result = 31 * result + sessionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "UpdateOrInit(playerMedia=$playerMedia, sessionId=$sessionId)"
    }
}
