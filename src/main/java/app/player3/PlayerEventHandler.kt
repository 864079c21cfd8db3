/*
 * Adapts one MusicPlayerBase to a Function1 whose behavior is chosen by an integer type. Types 0
 * to 3 send play-song, play/pause, next and previous session actions under the player's
 * categoryKey. Type 4 returns defaultItems, 5 sets repeat mode and 6 shuffles. Any other type
 * applies the player's createMapper() result to the input. Every branch except 4 and the default
 * returns Unit.
 */
package app.player3

import app.audio.session.NextAction
import app.audio.session.PlayPauseOrInitAction
import app.audio.session.PlaySongOrInitAction
import app.audio.session.PreviousAction
import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.meldetor.shared.interfaces.MusicItem
import playermedia.PlayerMediaMapper

class PlayerEventHandler(
    private val player: MusicPlayerBase?,
    private val type: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                // The input must be a Pair of the chosen item and the track list; the item's
                // mediaId and the list together build the player media.
                val (musicItem, filteredTracks) = p1 as Pair<MusicItem, List<MusicItem>>
                val playerStateKey = PlayerMediaMapper.toPlayerMedia(musicItem.mediaId, filteredTracks)
                player!!.audioSession.handleSessionAction(PlaySongOrInitAction(playerStateKey, player.categoryKey))
                return Unit
            }
            1 -> {
                val tracks = p1 as List<MusicItem>?
                val playerStateKey = PlayerMediaMapper.toPlayerMedia(null, tracks!!)
                player!!.audioSession.handleSessionAction(PlayPauseOrInitAction(playerStateKey, player.categoryKey))
                return Unit
            }
            2 -> {
                player!!.audioSession.handleSessionAction(
                    NextAction(
                        sessionId = player.categoryKey
                    )
                )
                return Unit
            }
            3 -> {
                player!!.audioSession.handleSessionAction(
                    PreviousAction(sessionId = player.categoryKey)
                )
                return Unit
            }
            4 -> return player!!.defaultItems(p1)
            5 -> {
                val queueItem = p1 as RepeatMode?
                player!!.audioController.setRepeatMode(queueItem!!, player.categoryKey)
                return Unit
            }
            6 -> {
                // The cast only checks the input's type; its value is not used before shuffling.
                p1 as Unit?
                player!!.audioController.shufflePlaylistOrCategory(player.categoryKey)
                return Unit
            }
            else -> return player!!.createMapper().invoke(p1)
        }
    }
}
