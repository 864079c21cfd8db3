/*
 * Bundles many one-argument lambdas in one class, picked by the integer kind. Each branch casts
 * its Any? argument to the type it expects and returns the result as Any?, so an argument of the
 * wrong type throws ClassCastException.
 */
package app.player.state

import app.audio2.LoadMoreResponse
import app.feed.Paginated
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.playlist2.Add as AddItemOperation
import app.playlist2.Remove as RemoveItemOperation
import app.sections.MusicSearchTabState
import mediasession.AudioMediaSession
import com.qualarel.zumba.session.MediaSession
import mapping.TrackMapper
import com.qualarel.zumba.api.model.PlaylistSongOption
import com.qualarel.zumba.audio.model.isEffectOrTrimOption
import com.qualarel.zumba.audio.model.isSpeedOption
import com.qualarel.zumba.audio.model.isTrimOption
import com.qualarel.zumba.audio.model.isVolumeOption
import com.qualarel.zumba.view.video.VideoPlayerQueue
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import com.meldetor.player.audio.model.PlaylistContainerMeta
import kotlinx.coroutines.flow.Flow

class PlayerFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        // Any kind without its own branch, 17 included, falls to the last branch. That branch is
        // true only while the index is before the last track: with 3 tracks, index 1 gives true
        // and index 2 gives false.
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> (it as MusicSearchTabState).copy(expandedSection = null)
            3 -> (it as MusicSearchTabState).copy(expandedSection = null)
            4 -> (it as PlayerMedia).mediaContainerMeta as PlaylistContainerMeta?
            5 -> (it as AudioTrack?)?.let { TrackMapper.map(it) }
            // Kinds 6 to 12 all test for a non-positive count, so 0 and -1 give true. Kinds 10 to
            // 12 also throw NullPointerException when given null.
            6 -> (it as Int) <= 0
            7 -> (it as Int) <= 0
            8 -> (it as Int) <= 0
            9 -> (it as Int) <= 0
            10 -> (it as Int?)!! <= 0
            11 -> (it as Int?)!! <= 0
            12 -> (it as Int?)!! <= 0
            // The flag is true for any size other than 25: 10 items give true and 25 give false.
            13 -> (it as List<*>).let { Paginated(it, it.size < 25 || it.size > 25) }
            14 -> (it as LoadMoreResponse)?.loadMoreKey
            // Steps to the next RepeatMode and wraps from the last to the first, e.g. with 3 values
            // ordinal 2 gives 3 rem 3 = 0.
            15 -> (it as RepeatMode)?.let { RepeatMode.values()[(it.ordinal + 1).rem(RepeatMode.values().size)] }
            // Steps through the modes in the same way as kind 15, but a null mode throws instead
            // of returning null.
            16 -> (it as RepeatMode?)!!.let { RepeatMode.values()[(it.ordinal + 1).rem(RepeatMode.values().size)] }
            // Kinds 18 and 19 turn a Long into its decimal string, so 42 becomes "42".
            18 -> (it as Long).let { AddItemOperation(it.toString()) }
            19 -> (it as Long).let { RemoveItemOperation(it.toString()) }
            20 -> (it as String).let { AddItemOperation(it) }
            21 -> (it as PlaylistSongOption).isVolumeOption()
            22 -> (it as PlaylistSongOption).isEffectOrTrimOption()
            23 -> (it as PlaylistSongOption).isTrimOption()
            24 -> (it as PlaylistSongOption).isSpeedOption()
            25 -> !(it as Boolean)
            // A null session is not an AudioMediaSession, so null gives false.
            26 -> (it as MediaSession?) is AudioMediaSession
            27 -> (it as VideoPlayerQueue).videoTracks.isNotEmpty()
            28 -> ((it as Pair<*, *>).first as Number).toInt()
            else -> (it as Pair<Int, VideoPlayerQueue>).let { (index, queue) -> index < queue.videoTracks.size.dec() }
        }
    }
}
