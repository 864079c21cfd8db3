package app.audio.session

import com.meldetor.player.audio.model.PlayerMedia

/**
 * An action for the session with sessionId. NextAction and PreviousAction carry no media; every
 * other action overrides playerMedia with non-null media.
 */
sealed class SessionAction {
    abstract val sessionId: String
    open val playerMedia: PlayerMedia? = null
}
