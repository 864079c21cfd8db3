/*
 * Supplies the mini player's audio-button and session streams from an AudioButtonsManager, chosen
 * by mode. Mode 1 folds a MediaSession through foldSession with a mode 0 instance as one branch.
 * Any other mode turns a session id string into one combined stream.
 */
package app.miniplayer2

import app.either.ObservableExtensions
import app.either.foldSession
import app.ui.player.SwitchFunction
import app.common.ThemeEffect
import app.core4.AudioButtonsManager
import com.qualarel.zumba.session.MediaSession
import app.playlists2.PlaylistsFunctions
import app.util.AppUtils
import com.qualarel.zumba.extensions.filterNonNull
import rx.Observable

class MiniPlayerSessionSource(private val repository: AudioButtonsManager, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        return when (mode) {
            // Calls loadAudioButtons on every invocation and ignores obj.
            0 -> repository.loadAudioButtons()
            1 -> ObservableExtensions.foldSession<Any?>(
                obj as MediaSession?,
                MiniPlayerSessionSource(repository, 0),
                SwitchFunction(9),
                ThemeEffect(27)
            ) as Observable<*>?
            else -> {
                val sessionId = obj as String?
                val playerSession = repository.playerSession
                // A null id passes the cast but throws NullPointerException at !! before any
                // stream is built.
                val combinedSessionStreams = AppUtils.combineSessionStreams(playerSession, sessionId!!)
                // Playlist and category sessions are looked up by their id
                val isPlaylistOrCategory = sessionId.startsWith("Playlist_") || sessionId.startsWith("Category_")
                val sessionController = repository.playerSession
                // The prefix check is case-sensitive. Any other id uses the repeat mode of no session
                // (the player's own), as PlayerOptionsController keeps it.
                val sessionStream = sessionController.getRepeatModeObservable(if (isPlaylistOrCategory) sessionId else "")
                val playerState = sessionController.getSessionHandle()
                // combineLatest waits until all three streams have emitted. Nulls from the session
                // handle's source are filtered out first, so a handle that only carries null keeps
                // the result silent.
                Observable.combineLatest(combinedSessionStreams, sessionStream, playerState.source.filterNonNull(), PlaylistsFunctions(5)::invoke)
            }
        }
    }
}
