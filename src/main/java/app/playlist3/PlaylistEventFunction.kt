/*
 * Provides stateless conversions and checks on playlists, request results, numbers and players,
 * with the constructor's `id` choosing one per instance. Branches reduce a `Playlist` to its songs
 * or a flag, an `Either` to success or failure, a `Float` to a below-one test, and a raw
 * playback-state `Int` to a `PlaybackState`. Other branches turn an `AudioPlayerBase` into an
 * RxJava 1 stream of its events. Instances are usually wrapped in `DelegatingFunction` to reach Rx
 * operators, and branch 21 itself wraps the player in a `DelegatingFunction` for filtering.
 */
package app.playlist3

import app.either.Either
import app.either.Success
import app.injection.AudioPlayerBase
import app.injection.PlayerOptionsHandler
import qualarel.com.zumbacommons.audio.players.PlaybackState as PlayerState
import app.player.PlayerMediaMapper
import androidx.media3.common.Player
import interop.toV1Observable
import io.reactivex.rxjava3.core.BackpressureStrategy
import rx.functions.Func1
import app.feedback.ConnectionType as PairedState
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.audio.model.atLeastOneSongAvailable
import com.meldetor.shared.api.model.MusicCategory
import com.meldetor.shared.api.model.VideoCategory

/**
 * Stateless mappers and filters for playlists and player events; [id] selects which one runs.
 */
class PlaylistEventFunction(
    @JvmField val id: Int
) : (Any?) -> Any? {
    /**
     * Any id without a branch falls to the final `else` and is treated as a `MusicCategory`
     * pass-through.
     */
    override fun invoke(p: Any?): Any? {
        when (id) {
            0 -> {
                val pair = p as Pair<*, *>
                return pair.second as PairedState
            }
            1 -> {
                val pn = (p as Playlist)
                // May return null when the playlist has no song list.
                return pn.songs
            }
            2 -> {
                val pn = (p as Playlist)
                // Null songs give an empty list; otherwise only accessible items are kept.
                return pn.songs?.filter { it.accessible } ?: emptyList<PlaylistItem>()
            }
            3 -> {
                return (p as List<PlaylistItem>).atLeastOneSongAvailable()
            }
            5 -> {
                // True only when `songs` is non-null and non-empty.
                return !(p as Playlist).songs.isNullOrEmpty()
            }
            6 -> {
                val pn = (p as Playlist)
                // Playback starts from the first song. `!!` and `first()` throw on null or empty
                // songs.
                val songs = pn.songs!!
                return PlayerMediaMapper.createMedia(pn, songs.first().id)
            }
            7 -> {
                val responseOrError = p as Either<*, *>
                return responseOrError is Success<*>
            }
            8 -> {
                return (p as Pair<*, *>).first as Boolean
            }
            10 -> {
                // Ids 10 and 11 behave the same: 0.5 gives true, 1.0 gives false.
                return (p as Float) < 1.0f
            }
            11 -> {
                val v = p as Float
                return v < 1.0f
            }
            16 -> {
                // Only `Player.STATE_ENDED` events pass. `BUFFER` queues them rather than dropping
                // any when the consumer is slow.
                return toV1Observable((p as AudioPlayerBase).getPlayerEvents().mergedEvents.filter { it == Player.STATE_ENDED }, BackpressureStrategy.BUFFER)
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
            21 -> {
                val player = p as AudioPlayerBase
                // `LATEST` keeps only the newest position when the consumer lags. The id-25 filter
                // passes positions only while the player has a current track.
                return toV1Observable(player.getPlayerEvents().playbackPositions, BackpressureStrategy.LATEST)
                    .filter(DelegatingFunction(player, 25) as Func1<Any?, Boolean>)
            }
            28 -> {
                // Ids 28 and `else` are plain casts that pass the value through unchanged.
                return p as VideoCategory
            }
            else -> {
                return p as MusicCategory
            }
        }
    }
}
