package app.session

import com.qualarel.zumba.session.MediaSession
import mediasession.AudioMediaSession

/**
 * Picks the branch for the kind of a playback session: audio, video, or none.
 */
object SessionFolds {

    /** onAudio for an audio session, onVideo for a video session, onNone for null or any other. */
    @JvmStatic
    fun <R> foldSession(
        session: MediaSession?,
        onAudio: (AudioMediaSession) -> R,
        onVideo: (MediaSessionInternal) -> R,
        onNone: () -> R
    ): R =
        when (session) {
            is AudioMediaSession -> onAudio(session)
            is MediaSessionInternal -> onVideo(session)
            else -> onNone()
        }
}
