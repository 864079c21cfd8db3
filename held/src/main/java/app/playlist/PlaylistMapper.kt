package app.playlist

import app.analytics2.AnalyticsCategory
import app.common.CommonExtensions
import app.network.ViewUtils
import app.playlist.diff.PlaylistSongsDiffCallback
import app.playlist.events.PlaylistChange
import app.playlist.repository.LambdaAdapter
import app.home.PlaylistRepository
import app.home.PlaylistState
import app.playlist.repository.SongsCallback
import app.support2.Functions
import app.ui.callback.PlaylistHeaderCallback

import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.toResponseOrError

import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.OrderRequest
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.google.gson.reflect.TypeToken

/**
 * Single callable whose behaviour is picked by caseId. p1 is cast per case, so it must match the
 * type that case expects.
 */
class PlaylistMapper(
        val repository: PlaylistRepository,
        val caseId: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            1 -> {
                val playlist = p1 as SimplePlaylist
                val id = playlist.id
                val distinctPlaylist = ViewUtils.toDistinct(Functions.toV3(repository.fetchPlaylist(id)))
                val firstPlaylist = Pi.v_2(distinctPlaylist, 4)
                CommonExtensions.toSingle(firstPlaylist)
            }
            2 -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                ViewUtils.toDistinct(Functions.toV3(repository.updatePlaylist(id, playlist)))
            }
            6 -> {
                val playlist = p1 as Playlist
                val playlistId = playlist.id.toString()
                val cacheEntry = repository.playlistCache(playlistId)
                val oldPlaylist = cacheEntry.get() as Playlist?
                if (oldPlaylist != null) {
                    val changeNotifier = repository.changeNotifier
                    // Diffs the old and new song lists and dispatches the changes
                    e4.b_2.e(PlaylistSongsDiffCallback(oldPlaylist.songs, playlist.songs))
                            .a(PlaylistHeaderCallback(playlist.id, changeNotifier.listener))
                }
                // The cache is overwritten after the diff, so the next call compares against this
                // version.
                cacheEntry.put(playlist)
                Unit
            }
            7 -> {
                val userId = p1 as String
                val playlists = repository.api.getPlaylists()
                val refreshSubject = repository.playlistsRefreshSubject
                // The network fetch is repeated each time playlistsRefreshSubject emits.
                val refreshedPlaylists = playlists.refreshWhen(refreshSubject)
                // The cache is kept per user. For example, userId "42" gives the key
                // "playlistsV342".
                val cacheKey = "playlistsV3" + userId
                // TypeToken keeps the generic List<SimplePlaylist> type for Gson, which would
                // otherwise lose it to erasure.
                val type = object : TypeToken<List<SimplePlaylist>>() {}.type
                val cacheEntry = repository.diskCache.entry(cacheKey, type)
                val cachedPlaylists = Gk.i0_2(refreshedPlaylists, Gk.D0_2(cacheEntry, 2)).D()
                cachedPlaylists.toResponseOrError()
            }
            8 -> {
                repository.playlistChangesSubject.c(p1 as PlaylistChange)
                Unit
            }
            10 -> {
                val songs = p1 as PlaylistWithSongs
                val loaded = repository.loadPlaylist(songs, true)
                // Each loaded playlist passes through case 6 (diff and cache) before it is
                // combined with the songs.
                val cached = loaded.f(LambdaAdapter(PlaylistMapper(repository, 6), 20))
                cached.map(LambdaAdapter(SongsCallback(songs, 6), 23))
            }
            11 -> {
                // The value is cast only to check its type. Every change triggers a full refresh.
                p1 as PlaylistChange
                repository.refreshPlaylists()
                Unit
            }
            // Cases 13 and 14 differ only in the flag passed to loadPlaylist.
            13 -> repository.loadPlaylist(p1 as PlaylistWithSongs, false)
            16 -> {
                val id = p1 as Long
                val distinctPlaylist = ViewUtils.toDistinct(Functions.toV3((repository.playlistStores.get(id) as PlaylistState).playlistObservable))
                Pi.v_2(distinctPlaylist, 4)
            }
            17 -> {
                val id = p1 as Long
                val distinctPlaylist = ViewUtils.toDistinct(Functions.toV3((repository.playlistStores.get(id) as PlaylistState).playlistObservable))
                Pi.v_2(distinctPlaylist, 4)
            }
            18 -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                ViewUtils.toDistinct(Functions.toV3(repository.updatePlaylist(id, playlist)))
            }
            else -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                ViewUtils.toDistinct(Functions.toV3(repository.updatePlaylist(id, playlist)))
            }
        }
    }
}
