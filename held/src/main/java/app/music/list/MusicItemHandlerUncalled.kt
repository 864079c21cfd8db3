/*
 * Turns a tapped music item into one of three outcomes, chosen by the variant fixed at
 * construction: start playback under a fresh session id, send the item with the current session id
 * to the audio player, or publish a plain selection. The session id is kept on the host, so
 * variant 1 reuses whatever id variant 0 last stored.
 */
package app.music.list

import app.miniplayer2.PlayerMediaMapper
import app.audio.session.PlaySongOrInitAction
import com.meldetor.shared.interfaces.MusicItem
import java.util.UUID

internal class MusicItemHandler(
  private val host: PlayerViewModel,
  private val variant: Int,
) : (MusicItem) -> Unit {

    override fun invoke(item: MusicItem) {
        when (variant) {
            0 -> {
                val screenName = host.screenName
                val uuid = UUID.randomUUID()
                // The session id must be stored before it is read back below. If screenName is
                // "list", the id becomes "list-" followed by a random UUID.
                host.sessionId = "$screenName-$uuid"
                val mediaId = item.mediaId
                val list = PlayerMediaMapper.findMedia(mediaId, host.items)
                val sessionId = host.sessionId
                val session = PlaySongOrInitAction(list, sessionId)
                host.actions.emit(session)
            }
            1 -> {
                val navigationHub = host.navigationHub
                val sessionId = host.sessionId
                // tryEmit never suspends; when the one-slot buffer is full the value is dropped
                // and the false result is ignored.
                navigationHub.trackSelections.tryEmit(Pair(item, sessionId))
            }
            else -> {
                val navigationHub = host.navigationHub
                navigationHub.musicItemSelections.tryEmit(item)
            }
        }
    }
}
