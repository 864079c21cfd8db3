/*
 * Builds the observable stream of one playlist with its songs, as a function that takes an access
 * token. The server response is merged with updates pushed through PlaylistState and turned into a
 * Playlist. Locally made updates are then merged in. Results are cached on disk under a key built
 * from the playlist ID and the token. Each playlist is published to the state's playlistSubject
 * before it is wrapped as a response or error and delivered on uiScheduler.
 */
package app.soundeffect2

import app.ui.layout.LayoutUtils
import app.home.PlaylistState
import app.home.PlaylistRepository
import app.cache3.cacheTransformer
import app.playlist.PlaylistMapper
import com.google.gson.reflect.TypeToken
import com.qualarel.zumba.audio.model.Playlist
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.api.model.PlaylistWithSongs
import kotlin.jvm.functions.Function1

class PlaylistSongsLoader(
    private val owner: Any,
    private val extra: Any,
    private val playlistId: Long,
    private val loaderType: Int
) : Function1<Any?, Any?> {
    /**
     * The secondary constructor fixes loaderType at 1, the only kind invoke accepts without
     * throwing.
     */
    constructor(
        owner: PlaylistRepository,
        playlistId: Long,
        extra: PlaylistState
    ) : this(owner, extra, playlistId, 1)

    /**
     * loaderType decides how owner, extra and p1 are cast: 0 needs a SoundEffectDialog and a
     * PlaylistItem, 1 a PlaylistRepository and a PlaylistState, any other value a
     * VideoPlaylistRepository and a list of DbSongVideo. Only kind 1 is built (PlaylistState); the others stand in
     * PlaylistSongsLoaderUncalled.kt.
     */
    override fun invoke(p1: Any?): Any? {
        when (loaderType) {
            1 -> {
                // The token must not be null. It is asserted with !! while the chain is built, so
                // a null token throws as soon as invoke runs, not on subscription.
                val accessToken = p1 as String?
                return (owner as PlaylistRepository).run {
                    val state = extra as PlaylistState
                    // switchMap drops an unfinished playlist load as soon as a newer response
                    // arrives from the server or from updateSubject. The mapper runs only on these
                    // loaded playlists, because updateLocallySubject is merged in after it and its
                    // items skip the mapper.
                    apiService.getPlaylistWithSongs(playlistId)
                        .mergeWith(state.updateSubject as rx.Observable<PlaylistWithSongs>)
                        .switchMap { playlistWithSongs -> loadPlaylist(playlistWithSongs, true) as rx.Observable<Any?> }
                        .doOnNext { playlist -> PlaylistMapper(this, 6)(playlist) }
                        .mergeWith(state.updateLocallySubject)
                        .compose(diskCache.cacheTransformer<Any?>(
                            LayoutUtils.concat3("playlist_with_id_V3", playlistId.toString(), accessToken!!), object : TypeToken<Playlist>() {}.type))
                        .doOnNext { playlist -> state.playlistSubject.onNext(playlist) }
                        .toResponseOrError()
                        .retryOnNetworkBecameActive(networkObservableProvider)
                        .observeOn(uiScheduler)
                }
            }
            else -> throw IllegalArgumentException("PlaylistSongsLoader kind $loaderType")
        }
    }
}
