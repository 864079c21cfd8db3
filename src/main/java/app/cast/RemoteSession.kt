package app.cast

import android.content.Context
import android.os.Bundle
import androidx.mediarouter.media.MediaItemStatus
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaSessionStatus
import androidx.mediarouter.media.RemotePlaybackClient
import api.error.Logger2
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.Session

/**
 * The cast framework's session for a Fire TV route, created by session.CastSessionProvider. Its
 * indicator drives the media router's selected route through a RemotePlaybackClient and keeps the
 * last item status that the route reported, as cast player states (MediaStatus.PLAYER_STATE_*).
 */
class RemoteSession(
    context: Context,
    category: String,
    sessionId: String?,
    logger: Logger2,
) : Session(context, category, sessionId) {

    val indicator = Indicator(context, MediaRouter.getInstance(context), logger)

    override fun start(extras: Bundle?) {
        indicator.connect()
        notifySessionStarted(sessionId ?: "")
    }

    override fun resume(extras: Bundle?) {
        indicator.connect()
        notifySessionResumed(false)
    }

    override fun end(stopCasting: Boolean) {
        if (stopCasting) {
            indicator.stop()
        }
        indicator.release()
        notifySessionEnded(0)
    }

    class Playback(val mediaRouter: MediaRouter)

    class State {
        /** Position of the current item in ms, as last reported. */
        @Volatile var playbackPosition: Long = 0
        /** MediaStatus.PLAYER_STATE_* of the current item. */
        @Volatile var playbackState: Int = MediaStatus.PLAYER_STATE_UNKNOWN
    }

    class Indicator(private val context: Context, mediaRouter: MediaRouter, private val logger: Logger2) {
        val playback = Playback(mediaRouter)
        val state = State()
        private var client: RemotePlaybackClient? = null

        /** Opens the playback client on the route selected now. */
        fun connect() {
            release()
            val remote = RemotePlaybackClient(context, playback.mediaRouter.selectedRoute)
            remote.setStatusCallback(object : RemotePlaybackClient.StatusCallback() {
                override fun onItemStatusChanged(
                    data: Bundle?,
                    sessionId: String,
                    sessionStatus: MediaSessionStatus?,
                    itemId: String,
                    itemStatus: MediaItemStatus,
                ) {
                    state.playbackPosition = itemStatus.contentPosition
                    state.playbackState = playerState(itemStatus.playbackState)
                }
            })
            client = remote
        }

        /** Stops playback on the route, when the route holds a playback session. */
        fun stop() {
            val remote = client ?: return
            if (!remote.isSessionManagementSupported || !remote.hasSession()) return
            remote.stop(null, object : RemotePlaybackClient.SessionActionCallback() {
                override fun onError(error: String?, code: Int, data: Bundle?) {
                    logger.debug("RemoteSession", "stop failed: $error ($code)")
                }
            })
            state.playbackState = MediaStatus.PLAYER_STATE_IDLE
        }

        fun release() {
            client?.release()
            client = null
        }

        private fun playerState(itemState: Int): Int = when (itemState) {
            MediaItemStatus.PLAYBACK_STATE_PENDING -> MediaStatus.PLAYER_STATE_LOADING
            MediaItemStatus.PLAYBACK_STATE_PLAYING -> MediaStatus.PLAYER_STATE_PLAYING
            MediaItemStatus.PLAYBACK_STATE_PAUSED -> MediaStatus.PLAYER_STATE_PAUSED
            MediaItemStatus.PLAYBACK_STATE_BUFFERING -> MediaStatus.PLAYER_STATE_BUFFERING
            else -> MediaStatus.PLAYER_STATE_IDLE
        }
    }
}
