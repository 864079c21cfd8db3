package app.either

import app.session.MediaSessionInternal
import app.session.SessionFolds
import com.qualarel.zumba.session.MediaSession
import mediasession.AudioMediaSession

/** [SessionFolds.foldSession] over session. */
fun <R> ObservableExtensions.foldSession(
    session: MediaSession?,
    onAudio: (AudioMediaSession) -> R,
    onVideo: (MediaSessionInternal) -> R,
    onNone: () -> R
): R = SessionFolds.foldSession(session, onAudio, onVideo, onNone)

/** [SessionFolds.foldSession] over this session. */
fun <R> MediaSession?.foldSession(
    onAudio: (AudioMediaSession) -> R,
    onVideo: (MediaSessionInternal) -> R,
    onNone: () -> R
): R = SessionFolds.foldSession(this, onAudio, onVideo, onNone)
