package app.playlist3

import app.home.CallbackAdapter
import app.home.PlaylistRepository
import app.playlist.PlaylistMapper
import app.rx.RxUtils
import app.text.CacheKeys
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
    /**
     * Id 0 expects a Boolean, where true reads the user's playlist and false the featured one. Any
     * other id expects the Playlist to save for the current playlist id.
     */
    override operator fun invoke(pn: Any?): Any? {
        when (id) {
            0 -> {
                val userPlaylist = pn as Boolean
                val observable: Observable
                if (userPlaylist) {
                    observable = com.bumptech.glide.d_2.d0(
                        RxUtils.wrap(Pb.g_2.K(p.getUserPlaylist(state.playlistId))),
                        state.cachedPlaylist
                    )
                } else {
                    val playlistId: Long = state.playlistId
                    val featuredPlaylist = p.api.getFeaturedPlaylist(playlistId).n(p.scheduler)
                    val mappedPlaylist = featuredPlaylist.x(CallbackAdapter(PlaylistMapper(p, 13), 24))
                    // The key includes the playlist id, so each featured playlist is cached under
                    // its own entry. Changing the fixed suffix means earlier entries are no longer
                    // read.
                    val cacheKey = CacheKeys.withId(playlistId, "featured_playlist_detailsV3")
                    val type: Type = object : TypeToken<Playlist>() {}.type
                    val cacheTransformer = p.diskCache.cacheTransformer(cacheKey, type)
                    val cachedPlaylist = Gk.i0_2(mappedPlaylist, Gk.D0_2(cacheTransformer, 2)).D()
                    observable = RxUtils.wrap(Pb.g_2.K(cachedPlaylist.toResponseOrError()))
                }
                return observable
            }
            else -> {
                val updatedPlaylist = pn as Playlist
                val playlistId: Long = state.playlistId
                // This always saves under the view model's playlist id, not any id carried by the
                // given playlist.
                return RxUtils.wrap(Pb.g_2.K(p.updateUserPlaylist(playlistId, updatedPlaylist)))
            }
        }
    }
}
