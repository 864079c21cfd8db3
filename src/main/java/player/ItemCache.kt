package player

/**
 * The transport controls a playback session hands out: each call is one command for the session's
 * player. Audio sessions toggle with [playOrPause]; video sessions begin with [start].
 */
interface ItemCache {
    fun play()

    fun pause()

    fun next()

    fun previous()

    fun seekTo(position: Long)

    /** Plays when paused and pauses when playing; a session without a toggle just plays. */
    fun playOrPause() = play()

    /** Begins playback of the loaded item; a session without a separate start just plays. */
    fun start() = play()
}

/**
 * The controls of this session's player: the audio session's player, or the video session's
 * playback controller; null for a session that hands out none.
 */
fun com.qualarel.zumba.session.MediaSession.getItemCache(): ItemCache? = when (this) {
    is mediasession.AudioMediaSession -> getPlayer() as? ItemCache
    is app.session.MediaSessionInternal -> playbackController as? ItemCache
    else -> null
}
