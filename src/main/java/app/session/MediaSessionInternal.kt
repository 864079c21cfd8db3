package app.session

import com.qualarel.zumba.session.MediaSession

/**
 * Video playback session as the session holder keeps it: its streams, controller and title, and
 * stopSession.
 */
interface MediaSessionInternal : MediaSession {
    val sessionStream: Any?
    val playbackState: Any?
    val currentVideoStream: Any?
    val playerEvents: Any?
    val playerProgress: Any?
    val playbackController: Any?
    val sessionTitle: Any?
    val stopSignal: Any?

    fun stopSession(force: Boolean)
}
