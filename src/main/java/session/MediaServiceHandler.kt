/*
 * Handles one MediaService event per index. It maps a session to its player observable, takes or
 * releases the wifi and wake locks, stores canSeekToNext, binds a new player to the media session,
 * or sets the foreground flag. The stored flag and the bound player meet in
 * SessionForwardingPlayer, which reads canSeekToNext on every command query. Every player given to
 * the session passes through that wrapper, whether the session is being created or swapped.
 */
package session

import androidx.media3.common.Player
import androidx.media3.datasource.DataSourceBitmapLoader
import androidx.media3.session.CacheBitmapLoader
import androidx.media3.session.MediaSession
import com.qualarel.zumba.audio.MediaService
import com.meldetor.player.session.CurrentSession
import rx.internal.util.ScalarSynchronousObservable

class MediaServiceHandler(
    private val service: MediaService,
    private val index: Int,
) : (Any?) -> Any? {
    /**
     * Only index 0 returns a value of its own, and every other branch falls through to return
     * Unit.
     */
    override fun invoke(arg: Any?): Any? {
        service.run {
            when (index) {
                0 -> {
                    // This cast lets null through and throws ClassCastException for any other
                    // type. The Boolean casts for indices 1 and 2 and the else branch also throw
                    // on null.
                    arg as CurrentSession?
                    log("currentMediaSession changed $arg")
                    // A null session gives ScalarSynchronousObservable.create(null) rather than a null result.
                    return arg?.observePlayer() ?: ScalarSynchronousObservable.create(null as Player?)
                }
                1 -> {
                    arg as Boolean
                    if (arg) {
                        log("acquireLocks")

                        with(wifiLock.value) {
                            // The isHeld guard stops repeated true values from acquiring the wifi
                            // lock again.
                            if (!isHeld) acquire()
                        }

                        // Unlike the wifi lock, this acquire has no isHeld guard and takes a
                        // 7200000 ms (two-hour) timeout.
                        wakeLock.value.acquire(7200000L)
                    } else {
                        releaseLocks()
                    }
                }
                2 -> {
                    canSeekToNext = arg as Boolean
                }
                3 -> {
                    arg as Player?
                    "currentPlayer changed $arg".let { log(it) }
                    // A null player only logs, and any existing session keeps its old player.
                    if (arg == null) {
                        log("no player")
                    } else {
                        val session = mediaSession
                        // The first non-null player builds the session, and later players are
                        // swapped into that session.
                        if (session == null) {
                            mediaSession = createNewMediaSession(arg)
                        } else {
                            // The new player must share the current player's looper, and this code
                            // must already run on that looper; setPlayer checks both.
                            session.player = SessionForwardingPlayer(this, arg)
                            // Each swap also sets a freshly built content intent as the session
                            // activity.
                            session.setSessionActivity(createContentIntent())
                        }
                    }
                }
                else -> {
                    arg as Boolean
                    log("update shouldBeInForeground: $arg")
                    foregroundService = arg
                    val session = mediaSession
                    // Only leaving the foreground while a session exists posts a notification
                    // update to handler. The captured session is used even if mediaSession changes
                    // before the post runs.
                    if (!arg && session != null) {
                        handler.post { onUpdateNotification(session, false) }
                    }
                }
            }
        }
        return Unit
    }

    private fun MediaService.createNewMediaSession(player: Player): MediaSession {
        // Artwork loads go through a DataSourceBitmapLoader wrapped in a CacheBitmapLoader.
        return MediaSession.Builder(this, SessionForwardingPlayer(this, player))
            .setSessionActivity(createContentIntent())
            .setBitmapLoader(CacheBitmapLoader(DataSourceBitmapLoader(this)))
            .build()
    }
}
