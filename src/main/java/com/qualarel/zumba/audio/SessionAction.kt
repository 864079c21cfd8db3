/*
 * Defines a closed set of session commands, each keyed by a session id; variants that carry media
 * override the nullable playerMedia.
 */
package com.qualarel.zumba.audio

import qualarel.com.zumbacommons.audio.model.PlayerMedia

sealed class SessionAction {
    abstract val sessionId: String
    /**
     * Stays null for Next and Previous, so callers can read media from the base type without a
     * cast but must handle null.
     */
    open val playerMedia: PlayerMedia? = null

    data class Next(override val sessionId: String) : SessionAction()
    data class Previous(override val sessionId: String) : SessionAction()
    data class PlayPauseOrInit(override val playerMedia: PlayerMedia, override val sessionId: String) : SessionAction()
    data class UpdateOrInit(override val playerMedia: PlayerMedia, override val sessionId: String) : SessionAction()
    data class UpdateSingleSongSessionOrInit(override val playerMedia: PlayerMedia, override val sessionId: String) : SessionAction()
    data class PlaySongOrInit(override val playerMedia: PlayerMedia, override val sessionId: String) : SessionAction()
}
