/*
 * Combiner functions chosen by kind. Kind 0 sorts, filters and prefixes the playlist list for
 * display. Kind 5 decides whether playback has a following track. Any other kind throws. The view
 * model passes kind 0 to combineLatest with the playlists, the search query and the sort option.
 */
package app.playlists2

import app.duration.EmptyItem
import qualarel.com.zumbacommons.audio.players.RepeatMode
import com.meldetor.player.audio.model.AudioTrack
import com.meldetor.player.audio.model.PlayerMedia
import app.filters.SortOption

class PlaylistsFunctions
(private val kind: Int) : (Any?, Any?, Any?) -> Any {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                val playlistItems = p1 as List<Any>
                val query = p2 as String
                val sortOption = p3 as SortOption
                // Only the six playlist options sort; every other SortOption throws, so the sort
                // relay must not receive them on this screen. A_TO_Z compares lowercased names, so
                // "beta" and "Alpha" come out as Alpha, beta.
                var items: List<Any> = when (sortOption) {
                    SortOption.DATE_MODIFIED_NEWEST -> playlistItems.sortedByDescending { (it as BasePlaylistItem).modified }
                    SortOption.DATE_MODIFIED_OLDEST -> playlistItems.sortedBy { (it as BasePlaylistItem).modified }
                    SortOption.PLAYLIST_LENGTH_LONGEST -> playlistItems.sortedByDescending { (it as BasePlaylistItem).duration }
                    SortOption.PLAYLIST_LENGTH_SHORTEST -> playlistItems.sortedBy { (it as BasePlaylistItem).duration }
                    SortOption.A_TO_Z -> playlistItems.sortedBy { (it as BasePlaylistItem).name.lowercase() }
                    SortOption.Z_TO_A -> playlistItems.sortedByDescending { (it as BasePlaylistItem).name.lowercase() }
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
                // Filtering runs after sorting, so sorted order is kept. A non-empty query also
                // drops items that are not BasePlaylistItem, while an empty query keeps every
                // item.
                if (query.isNotEmpty()) {
                    items = items.filterIsInstance<BasePlaylistItem>().filter {
                        it.name.contains(query, ignoreCase = true)
                    }
                }
                // a non-empty list starts with the header item
                return if (items.isNotEmpty()) {
                    // Two matches give a three-element list. No match gives an empty list, which
                    // the view model turns into noResultsVisible true.
                    listOf(EmptyItem) + items
                } else {
                    emptyList<Any>()
                }
            }
            5 -> {
                val track = p1 as AudioTrack?
                val repeatMode = p2 as RepeatMode?
                val media = p3 as PlayerMedia?
                // whether another track follows the current one
                if (track == null) {
                    // With no current track, there is no next track in any repeat mode.
                    return false
                }
                return when (repeatMode) {
                    RepeatMode.ALL, RepeatMode.ONE -> true
                    RepeatMode.OFF, null -> {
                        // With repeat off, a next track exists unless the current one is last:
                        // with 4 tracks and the current at index 3, the result is false. A track
                        // not in the list gives index -1, so the result is true. media!! throws
                        // when media is null.
                        val index = media!!.audioTracks.indexOfFirst { it.id == track.id }
                        index != media.audioTracks.size - 1
                    }
                }
            }
            else -> throw IllegalArgumentException("PlaylistsFunctions kind $kind")
        }
    }
}
