package app.playlists2

import app.auth.SignInProvider
import app.duration.EmptyItem
import qualarel.com.zumbacommons.audio.players.RepeatMode
import app.progress.PlaybackProgress
import app.provider.ElementComparator
import com.qualarel.zumba.utils.DateTimeUtils
import app.work.ExecutionFailure
import app.work.ExecutionResult
import qualarel.com.zumbacommons.extensions.tripleOfLatest
import qualarel.com.zumbacommons.extensions.tripleOfLatestValues
import app.either.Either
import arrow.core.raise.either
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import app.filters.SortOption

/**
 * Three-input combiner chosen by kind. The casts are unchecked, so inputs of the wrong type throw
 * ClassCastException.
 */
class PlaylistsFunctions
(private val kind: Int) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val playlistItems = p1 as List<Any>
                val query = p2 as String
                val sortOption = p3 as SortOption
                var items: List<Any> = when (sortOption) {
                    SortOption.DATE_MODIFIED_NEWEST -> playlistItems.sortedWith(ElementComparator(10))
                    SortOption.DATE_MODIFIED_OLDEST -> playlistItems.sortedWith(ElementComparator(7))
                    SortOption.PLAYLIST_LENGTH_LONGEST -> playlistItems.sortedWith(ElementComparator(11))
                    SortOption.PLAYLIST_LENGTH_SHORTEST -> playlistItems.sortedWith(ElementComparator(8))
                    SortOption.A_TO_Z -> playlistItems.sortedWith(ElementComparator(9))
                    SortOption.Z_TO_A -> playlistItems.sortedWith(ElementComparator(12))
                    // These options belong to other screens, so reaching them throws
                    // IllegalStateException.
                    SortOption.MOST_RELEVANT,
                    SortOption.NEWEST,
                    SortOption.OLDEST,
                    SortOption.MOST_PLAYED,
                    SortOption.HIGHEST_RATED,
                    SortOption.BPM_HIGH_TO_LOW,
                    SortOption.BPM_LOW_TO_HIGH,
                    SortOption.RECENTLY_ADDED_TO_FAVORITES ->
                        throw IllegalStateException("Sort option $sortOption not supported on Playlists screen")
                }
                // A non-empty query keeps only BasePlaylistItem entries whose name contains it,
                // ignoring case. Items of any other type are dropped. An empty query keeps every
                // item.
                if (query.isNotEmpty()) {
                    items = items.filterIsInstance<BasePlaylistItem>().filter {
                        it.name.contains(query, ignoreCase = true)
                    }
                }
                // a non-empty list starts with the header item
                return if (items.isNotEmpty()) {
                    // For example, two matches give [EmptyItem, a, b], and no matches give an
                    // empty list with no header.
                    listOf(EmptyItem) + items
                } else {
                    emptyList<Any>()
                }
            }
            1 -> {
                val googleEnabled = p1 as Boolean
                val appleEnabled = p2 as Boolean
                val facebookEnabled = p3 as Boolean
                // The order is fixed as Google, Apple, Facebook, and all false gives an empty
                // list.
                return buildList {
                    if (googleEnabled) add(SignInProvider.Google)
                    if (appleEnabled) add(SignInProvider.Apple)
                    if (facebookEnabled) add(SignInProvider.Facebook)
                }
            }
            2 -> {
                return tripleOfLatest(p1, p2, p3)
            }
            3 -> {
                return tripleOfLatestValues(p1, p2, p3)
            }
            4 -> {
                // Any null input throws NullPointerException.
                val isPlaying = (p1 as Boolean?)!!
                val position = (p2 as Long?)!!
                val duration = (p3 as Long?)!!
                // Note the argument order differs from the inputs: position, duration, then
                // isPlaying.
                return PlaybackProgress(position, duration, isPlaying)
            }
            5 -> {
                val track = p1 as AudioTrack?
                val repeatMode = p2 as RepeatMode?
                val media = p3 as PlayerMedia?
                // whether another track follows the current one
                if (track == null) {
                    return false
                }
                // With repeat off, the result is false only when the track is last. For example,
                // index 2 of 3 tracks gives false. A track that is not found gives index -1, which
                // counts as true unless the list is empty.
                return when (repeatMode) {
                    RepeatMode.ALL, RepeatMode.ONE -> true
                    RepeatMode.OFF, null -> {
                        val index = media!!.audioTracks.indexOfFirst { it.id == track.id }
                        index != media.audioTracks.size - 1
                    }
                }
            }
            6 -> {
                val progress = p1 as Float?
                val duration = p2 as Long
                val speed = p3 as Float?
                val scaled = progress!! * duration
                // For example, 0.5 × 120000 / speed 2 / 1000 = 30. A speed of 0 gives Infinity,
                // which becomes Int.MAX_VALUE.
                return DateTimeUtils.getTrackTime((scaled / speed!! / 1000).toInt())
            }
            else -> {
                val removeFirebaseToken = p1 as Either<Throwable, Any?>
                val clearApiStores = p2 as Either<Throwable, Any?>
                val clearLocalStores = p3 as Either<Throwable, Any?>
                // Binding stops at the first Left in list order, and any Left yields
                // ExecutionFailure.
                val result = either {
                    listOf(removeFirebaseToken, clearApiStores, clearLocalStores).map { it.bind() }
                }
                return when (result) {
                    is Either.Right -> ExecutionResult.success()
                    is Either.Left -> ExecutionFailure()
                }
            }
        }
    }
}
