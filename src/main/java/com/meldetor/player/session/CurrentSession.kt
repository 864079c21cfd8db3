package com.meldetor.player.session

import androidx.media3.common.Player
import rx.Observable

/**
 * The playback session the media service currently serves (audio or video).
 */
interface CurrentSession {
    /** The player the media session should expose; null while the session has none. */
    fun observePlayer(): Observable<Player?>

    /** True while the session plays, so the service keeps its locks and stays in the foreground. */
    fun observeActive(): Observable<Boolean>

    /** True while the session can skip to a next item. */
    fun observeCanSeekToNext(): Observable<Boolean>

    /** Handles the transport controls of the media session; null lets the player handle them. */
    fun callback(): SessionCallback?

    fun stop(stopService: Boolean)
}

/** A session playing songs. */
interface AudioSession : CurrentSession

/** A session playing videos; its notification opens the video player. */
interface VideoSession : CurrentSession

/** Transport controls of a session, called from the media session's player. */
interface SessionCallback {
    fun play()
    fun pause()
    fun seekTo(position: Long)
    fun skipToPrevious()
    fun skipToNext()
}
