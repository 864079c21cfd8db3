/*
 * Loads or saves the playlist for the details screen, using a `PlaylistRepository` and reading
 * `playlistId` and `refreshSubject` from the view model. For id 0, the Boolean input chooses the
 * source: user playlists are re-read from the repository on every refresh signal. Featured
 * playlists are fetched from the API, mapped, disk-cached and wrapped as a response-or-error
 * stream. Every other id saves an edited playlist and returns the repository's result as an RxJava
 * 3 Observable.
 */
package app.playlist3

import app.home.PlaylistRepository
import app.playlist.PlaylistMapper
import app.cache3.cacheTransformer
import interop.toV3Observable
import qualarel.com.zumbacommons.extensions.toResponseOrError
import com.qualarel.zumba.audio.model.Playlist
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import io.reactivex.rxjava3.core.Observable

/**
 * Loads or updates the playlist shown on the details screen; [id] selects the operation.
 */
class PlaylistFetchFunction(
    @JvmField val p: PlaylistRepository,
    @JvmField val state: PlaylistDetailsViewModel,
    @JvmField val id: Int
) : (Any?) -> Any? {
    override operator fun invoke(pn: Any?): Any? {
        when (id) {
            0 -> {
                val userPlaylist = pn as Boolean
                val observable: Observable<*>
                if (userPlaylist) {
                    val userPlaylist = p.getUserPlaylist(state.playlistId).toV3Observable()
                    // `just(Unit)` triggers the first load at once, and each `refreshSubject`
                    // emission resubscribes, cancelling the previous load. Two refreshes therefore
                    // mean three subscriptions in total.
                    observable = Observable.just<Any>(Unit).concatWith(state.refreshSubject).switchMap { userPlaylist }
                } else {
                    val playlistId: Long = state.playlistId
                    // The API call is moved onto the repository's network scheduler.
                    val featuredPlaylist = p.api.getZINPlaylistDetails(playlistId).subscribeOn(p.networkScheduler)
                    // `switchMap` drops an unfinished mapping if the API emits again.
                    val mappedPlaylist = featuredPlaylist.switchMap { PlaylistMapper(p, 13)(it) as rx.Observable<Playlist> }
                    // The key is per playlist, e.g. id 42 gives "featured_playlist_detailsV342".
                    val cacheKey = "featured_playlist_detailsV3$playlistId"
                    // The `TypeToken` keeps the full `Playlist` type for the Gson-based disk
                    // cache.
                    val type: Type = object : TypeToken<Playlist>() {}.type
                    val cacheTransformer = p.diskCache.cacheTransformer<Playlist>(cacheKey, type)
                    val cachedPlaylist = mappedPlaylist.compose(cacheTransformer)
                    observable = cachedPlaylist.toV3Observable().toResponseOrError()
                }
                return observable
            }
            else -> {
                // Any id other than 0 lands here and expects a complete `Playlist` to store under
                // the screen's id.
                val updatedPlaylist = pn as Playlist
                val playlistId: Long = state.playlistId
                return p.updateUserPlaylist(playlistId, updatedPlaylist).toV3Observable()
            }
        }
    }
}
