package app.playlist3

import app.either.Connected
import app.feedback.ConnectionType
import app.either.Either
import app.either.Success
import app.injection.AudioPlayerBase
import app.injection.PlayerOptionsHandler
import qualarel.com.zumbacommons.audio.players.PlayerState
import app.player.PlayerMediaMapper
import app.remote.CastError
import app.remote.CastStatus
import app.state.PairedState
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.atLeastOneSongAvailable
import com.meldetor.shared.api.model.MusicCategory
import com.meldetor.shared.api.model.VideoCategory
import kotlin.collections.CollectionsKt
import util.lazy.TrimRange

/**
 * Stateless mappers and filters for playlists and player events; [id] selects which one runs.
 */
class PlaylistEventFunction(
    @JvmField val id: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        when (id) {
            0 -> {
                val pair = p as Pair<*, *>
                return pair.second as PairedState
            }
            1 -> {
                val pn = (p as Playlist)
                // Unlike branch 2, this can return null when the playlist has no song list.
                return pn.songs
            }
            2 -> {
                val pn = (p as Playlist)
                // Only accessible songs are kept. A null song list gives an empty list, never
                // null.
                return pn.songs?.filter { it.accessible } ?: emptyList<PlaylistItem>()
            }
            3 -> {
                return (p as List<PlaylistItem>).atLeastOneSongAvailable()
            }
            4 -> {
                val connectionType = p as ConnectionType
                return connectionType is Connected
            }
            5 -> {
                // Both a null and an empty song list give false.
                return !(p as Playlist).songs.isNullOrEmpty()
            }
            6 -> {
                val pn = (p as Playlist)
                // A null song list throws NullPointerException.
                val songs = pn.songs!!
                return PlayerMediaMapper.createMedia(pn, CollectionsKt.H(songs).id)
            }
            7 -> {
                val responseOrError = p as Either<*, *>
                return responseOrError is Success<*>
            }
            8 -> {
                return (p as Pair<*, *>).first as Boolean
            }
            9 -> {
                return (p as AudioPlayerBase).state
            }
            10 -> {
                // True only below 1.0f. An input of 1.0f, anything higher, or NaN gives false.
                return (p as Float) < 1.0f
            }
            11 -> {
                val v = p as Float
                return v < 1.0f
            }
            12 -> {
                val range = p as TrimRange
                // The start must lie more than 2000 units before the end. For example, start 1000
                // with end 4000 gives 1000 < 2000, so true; with end 3000 it gives 1000 < 1000, so
                // false.
                return (range.start as Number).toLong() < (range.end as Number).toLong() - 2000
            }
            13 -> {
                val player = p as AudioPlayerBase
                val trackingEvents = player.events().trackingEvents
                return trackingEvents.g(DelegatingFunction(PlayerOptionsHandler.Hold(player, 0), 24))
            }
            14 -> {
                return (p as AudioPlayerBase).events().positionUpdates
            }
            15 -> {
                return (p as AudioPlayerBase).events().trackEndings
            }
            16 -> {
                return (p as AudioPlayerBase).events().trackEndings
            }
            17 -> {
                return (p as AudioPlayerBase).events().errors
            }
            18 -> {
                val playbackState = p as Int?
                return when (playbackState!!) {
                    1 -> PlayerState.IDLE
                    2 -> PlayerState.BUFFERING
                    3 -> PlayerState.READY
                    4 -> PlayerState.ENDED
                    else -> PlayerState.IDLE
                }
            }
            19 -> {
                return (p as AudioPlayerBase).events().bufferingUpdates
            }
            20 -> {
                return (p as AudioPlayerBase)
                    .events().playbackStates
                    .k(DelegatingFunction(PlaylistEventFunction(18), 28))
            }
            21 -> {
                val player = p as AudioPlayerBase
                return player.events()
                    .mediaChanges
                    .g(DelegatingFunction(player, 25))
            }
            22 -> {
                val player = p as AudioPlayerBase
                val trackingEvents = player.events().trackingEvents
                return trackingEvents.g(DelegatingFunction(PlayerOptionsHandler.Hold(player, 1), 29))
            }
            23 -> {
                return (p as AudioPlayerBase).controlEvents()
            }
            24 -> {
                return (p as AudioPlayerBase).controlEvents()
            }
            25 -> {
                return (p as AudioPlayerBase).events().volumeUpdates
            }
            26 -> {
                return (p as AudioPlayerBase).events().speedUpdates
            }
            27 -> {
                val status = p as CastStatus
                // Every status passes except a CastError whose code is 2005.
                return status !is CastError || status.code != 2005
            }
            28 -> {
                return p as VideoCategory
            }
            else -> {
                return p as MusicCategory
            }
        }
    }
}
