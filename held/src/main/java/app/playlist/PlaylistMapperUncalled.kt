/*
 * Runs one playlist operation chosen by the mapper's caseId, reading its single argument p1 as the
 * type that case needs: a Playlist, a Long playlist id, a PlaylistChange or a PlaylistWithSongs.
 * Cases 0, 3, 4, 5 and 19 build reactive pipelines from the mapper's repository and return them.
 * Cases 12, 15 and 9 run a side effect and return Unit, case 14 returns what loadPlaylist returns,
 * and any other caseId returns null.
 */
package app.playlist

import app.analytics2.AnalyticsCategory
import app.chart.ReorderCallback
import app.common.CommonExtensions
import app.network.ViewUtils
import app.playlist.diff.PlaylistSongsDiffCallback
import app.playlist.events.PlaylistChange
import app.playlist.repository.LambdaAdapter
import app.home.PlaylistRepository
import app.home.PlaylistState
import app.playlist.repository.RepositoryCallback
import app.playlist.repository.SongsCallback
import app.support2.Functions
import app.ui.callback.PlaylistHeaderCallback
import app.util.adapter.FunctionAdapter
import app.util.callback.CallbackWrapper
import app.video.bottomsheet.ConsumerAdapter

import com.qualarel.zumba.extensions.refreshWhen
import com.qualarel.zumba.extensions.toResponseOrError

import com.qualarel.zumba.api.model.LocalMusic
import com.qualarel.zumba.api.model.OrderRequest
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.audio.model.Playlist
import com.google.gson.reflect.TypeToken

// Cases of PlaylistMapper that no caller selects, moved verbatim.
private fun PlaylistMapper.uncalledCases(p1: Any?): Any? {
        // p1 is cast without a check in every branch, so passing the wrong type for a case throws
        // ClassCastException.
        return when (caseId) {
            0 -> {
                val playlist = p1 as Playlist
                // songs!! throws when the playlist has no song list; the ids keep the playlist's
                // song order, and that order is what OrderRequest sends.
                val songIds = playlist.songs!!.map { it.id }
                // The cache is read before the new playlist reaches the state subject, so
                // previousPlaylist holds the state from before the reorder; the cast allows null.
                val previousPlaylist = repository.playlistCache(playlist.id.toString()).get() as Playlist?
                repository.playlistState(playlist.id).playlistSubject.c(playlist)
                val id = playlist.id
                val request = OrderRequest(songIds)
                val reorderRequest = CommonExtensions.toV3Single(repository.api.reorderPlaylist(id, request))
                val call = ReorderCallback(previousPlaylist, repository, playlist, 6)
                // After the request succeeds, the ReorderCallback wrapped here runs first, then a
                // new PlaylistMapper over the same repository, and the result is finally mapped
                // through RepositoryCallback.
                val onReordered = reorderRequest.doOnSuccess(ConsumerAdapter(CallbackWrapper(call, 4), 17))
                val tracked = CommonExtensions.doOnSuccessInvoke(onReordered, PlaylistMapper(repository, 9))
                tracked.map(FunctionAdapter(1, RepositoryCallback(repository, 3)))
            }
            // Cases 3 and 5 do the same thing: they send the playlist under its own id to
            // updatePlaylist and pass the result through Functions.toV3 and ViewUtils.toDistinct.
            3 -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                ViewUtils.toDistinct(Functions.toV3(repository.updatePlaylist(id, playlist)))
            }
            4 -> {
                val id = p1 as Long
                // An id with no entry in playlistStores gives null, and the cast to PlaylistState
                // then throws.
                val firstPlaylist = (repository.playlistStores.get(id) as PlaylistState).playlistObservable.y(1)
                ViewUtils.toDistinct(Functions.toV3(firstPlaylist))
            }
            5 -> {
                val playlist = p1 as Playlist
                val id = playlist.id
                ViewUtils.toDistinct(Functions.toV3(repository.updatePlaylist(id, playlist)))
            }
            12 -> {
                // The cast only checks p1's type; the refresh does not depend on what the change
                // holds.
                p1 as PlaylistChange
                repository.refreshPlaylists()
                Unit
            }
            14 -> repository.loadPlaylist(p1 as PlaylistWithSongs, true)
            15 -> {
                val playlist = p1 as Playlist
                val analyzer = repository.localSongsAnalyzer
                val songs = playlist.songs
                // Only local, accessible songs with bpm 0 or below are sent. For example, songs
                // with bpm 0, 128 and -1 give two items. A null song list gives an empty list.
                analyzer.bpmAnalysisSubject.c(
                        songs.orEmpty()
                                .filter {
                                    it.isAndroidLocalSong && it.accessible && it.musicItem.bpm <= 0
                                }.map {
                                    it.musicItem as LocalMusic
                                })
                Unit
            }
            19 -> {
                val id = p1 as Long
                val distinctPlaylist = ViewUtils.toDistinct(Functions.toV3((repository.playlistStores.get(id) as PlaylistState).playlistObservable))
                Pi.v_2(distinctPlaylist, 4)
            }
            9 -> {
                // Case 9 ignores p1 and only records the event.
                repository.analytics.trackEvent(AnalyticsCategory.PLAYLIST, "playlist_reorder")
                Unit
            }
            else -> null
        }
}
