/*
 * Immutable parcelable playlist whose edits all return new instances through copy(). Song edits
 * match entries by PlaylistItem.id. The timestamp and duration getters convert stored numbers on
 * each read.
 */
package com.qualarel.zumba.audio.model

import android.os.Parcelable
import app.downloadable.PlaylistModel
import app.downloadable.Song
import com.meldetor.shared.api.model.ZinMusic
import kotlinx.parcelize.Parcelize

@Parcelize
data class Playlist(
    override val id: Long,
    val image: String?,
    override val name: String,
    val songs: List<PlaylistItem>?,
    private val created: Long,
    private val modified: Long?,
    val isUserPlaylist: Boolean,
    val crossfade: Int,
    val trimmedDuration: Int,
    val duration: Int,
    val calculatedDuration: Double,
    val createdSource: String?,
) : Parcelable, PlaylistModel {

    /**
     * toInt truncates toward zero, so 215.9 becomes 215.
     */
    val calculatedIntDuration: Int
        get() = calculatedDuration.toInt()

    /**
     * The stored value is multiplied by 1000; for example, created = 1200 gives 1200000.
     */
    val createdInMs get() = created * 1000

    /**
     * A null modified value yields 0 rather than null.
     */
    val modifiedInMs get() = modified?.times(1000) ?: 0L

    /**
     * Throws IllegalStateException if songs is null. Every entry whose id equals oldSong.id is
     * replaced, so duplicate ids are all swapped.
     */
    fun updatePlaylistSong(oldSong: PlaylistItem, updatedSong: PlaylistItem): Playlist = copy(
        songs = checkNotNull(songs).map {
            if (it.id == oldSong.id) updatedSong
            else it
        }
    )

    /**
     * A null songs list gives an empty list, and only entries backed by ZinMusic are kept.
     */
    override val downloadableSongs: List<Song>
        get() = songs?.filter { it.musicItem is ZinMusic } ?: emptyList()

    fun withUpdatedSongs(updatedSongs: List<PlaylistItem>) = copy(songs = updatedSongs)

    fun withUpdatedCrossfade(updatedCrossfade: Int) = copy(crossfade = updatedCrossfade)

    /**
     * The null check runs before the empty check, so a null songs list throws even when
     * updatedSongs is empty. Updates whose id matches no song are dropped, and several updates
     * sharing one id expand that song into several entries. For example, songs [a, b] with updates
     * [b1 (id b), b2 (id b), c] gives [a, b1, b2].
     */
    fun withUpdatedSelectedSongs(updatedSongs: List<PlaylistItem>): Playlist {
        checkNotNull(songs)
        if (updatedSongs.isEmpty()) return this

        // Each song is replaced by its updated entries; songs without an update are kept
        return songs.flatMap { song ->
            updatedSongs.filter { it.id == song.id }
                .takeIf { it.isNotEmpty() } ?: listOf(song)
        }.toList().let(::withUpdatedSongs)
    }
}
