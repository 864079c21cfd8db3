/*
 * Turns one untyped input into a playlist repository operation chosen by caseId, and returns a
 * stream, a Single or Unit depending on the case. Several cases read the store's ResponseOrError
 * answers and keep only those that carry data, dropping repeats of the same playlist. Case 10
 * reuses case 6 by building a second mapper over the same repository. This sends each loaded
 * playlist through the same cache update and song-change diff.
 */
package app.playlist

import app.analytics2.AnalyticsCategory
import app.cache3.cacheTransformer
import androidx.recyclerview.widget.DiffUtil
import com.qualarel.zumba.view.playlist.detector.SongsDiffCallback as PlaylistSongsDiffCallback
import com.qualarel.zumba.view.playlist.detector.PlaylistChangesNotifier
import com.qualarel.zumba.preferences.AppPreferences
import app.home.PlaylistRepository
import app.home.PlaylistState
import interop.toV3Observable

import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.toResponseOrError

import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.OrderRequest
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.google.gson.reflect.TypeToken

class PlaylistMapper(
        val repository: PlaylistRepository,
        val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            1 -> {
                val playlist = p1 as SimplePlaylist
                val id = playlist.id
                // The playlist of each answer that holds one (the store's stream answers ResponseOrError).
                val distinctPlaylist = repository.fetchPlaylist(id).toV3Observable()
                    .filter { (it as com.qualarel.rx.ResponseOrError<*>).isData }.map { (it as com.qualarel.rx.ResponseOrError<*>).data()!! }.distinctUntilChanged()
                // Keeps only the first distinct playlist. singleOrError then emits it as a Single,
                // which fails if the stream completes without any data answer.
                val firstPlaylist = distinctPlaylist.take(1)
                firstPlaylist.singleOrError()
            }
            2 -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                repository.updatePlaylistFromItem(id, playlist).toV3Observable().distinctUntilChanged()
            }
            6 -> {
                val playlist = p1 as Playlist
                val playlistId = playlist.id.toString()
                val cacheEntry = repository.playlistCache(playlistId)
                // This is the value cached before this update, or null for a playlist that has not
                // been cached yet.
                val oldPlaylist = cacheEntry.value as Playlist?
                if (oldPlaylist != null) {
                    val changeNotifier = repository.changeNotifier
                    // Diffs the old and new song lists and dispatches the changes
                    DiffUtil.calculateDiff(PlaylistSongsDiffCallback(oldPlaylist.songs, playlist.songs))
                            .dispatchUpdatesTo(PlaylistChangesNotifier(playlist.id, changeNotifier.preferences as AppPreferences))
                }
                // The new playlist is stored after the diff, so the next call compares against
                // this playlist and not an older one.
                cacheEntry.value = playlist
                Unit
            }
            7 -> {
                val userId = p1 as String
                val playlists = repository.api.getUserPlaylists()
                val refreshSubject = repository.playlistsRefreshSubject
                // The API request runs again each time the refresh subject emits.
                val refreshedPlaylists = playlists.refreshWhen(refreshSubject as rx.Observable<Any>)
                val cacheKey = "playlistsV3" + userId
                // An anonymous TypeToken keeps the generic element type that erasure would
                // otherwise lose. This lets the disk cache rebuild a List of SimplePlaylist.
                val type = object : TypeToken<List<SimplePlaylist>>() {}.type
                // The disk cache is keyed per user: user id 42 gives the key playlistsV342.
                val cacheEntry = repository.diskCache.cacheTransformer<List<SimplePlaylist>>(cacheKey, type)
                val cachedPlaylists = refreshedPlaylists.compose(cacheEntry)
                cachedPlaylists.toResponseOrError()
            }
            8 -> {
                // Forwards the raw input, without any cast, to every observer of the changes
                // subject.
                repository.playlistChangesSubject.onNext(p1)
                Unit
            }
            10 -> {
                val songs = p1 as PlaylistWithSongs
                val loaded = repository.loadPlaylist(songs, true)
                // Each loaded playlist is cached and diffed through case 6 before the original
                // input is emitted in its place.
                val cached = loaded.doOnNext { PlaylistMapper(repository, 6)(it) }
                cached.map { songs }
            }
            11 -> {
                repository.refreshPlaylists()
                Unit
            }
            // Performs the same load as case 10, but passes false as the second argument and skips
            // the cache step.
            13 -> repository.loadPlaylist(p1 as PlaylistWithSongs, false)
            16 -> {
                val id = p1 as Long
                // The playlist of each answer that holds one (the store's stream answers ResponseOrError).
                val distinctPlaylist = (repository.playlistStores.get(id) as PlaylistState).songsObservable.toV3Observable()
                    .filter { (it as com.qualarel.rx.ResponseOrError<*>).isData }.map { (it as com.qualarel.rx.ResponseOrError<*>).data()!! }.distinctUntilChanged()
                // Takes the first distinct data answer from the store held for this id. Unlike
                // case 1, this stays a stream, which simply completes if no data arrives.
                distinctPlaylist.take(1)
            }
            17 -> {
                val id = p1 as Long
                // The playlist of each answer that holds one (the store's stream answers ResponseOrError).
                val distinctPlaylist = (repository.playlistStores.get(id) as PlaylistState).songsObservable.toV3Observable()
                    .filter { (it as com.qualarel.rx.ResponseOrError<*>).isData }.map { (it as com.qualarel.rx.ResponseOrError<*>).data()!! }.distinctUntilChanged()
                // Identical to case 16.
                distinctPlaylist.take(1)
            }
            18 -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                repository.updatePlaylistFromItem(id, playlist).toV3Observable().distinctUntilChanged()
            }
            else -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                // Any caseId not listed above falls back to the same update as cases 2 and 18
                // instead of failing.
                repository.updatePlaylistFromItem(id, playlist).toV3Observable().distinctUntilChanged()
            }
        }
    }
}
