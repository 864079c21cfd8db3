package app.soundeffect2

import app.ui.layout.LayoutUtils
import app.home.PlaylistState
import app.home.PlaylistRepository
import app.extensions.mapResult
import app.videoplaylist.DbSongVideo
import app.videoplaylist.VideoPlaylistRepository
import com.qualarel.zumba.extensions.retryOnNetworkBecameActive
import com.qualarel.zumba.extensions.toResponseOrError
import com.qualarel.zumba.api.model.PlaylistWithSongs
import com.qualarel.zumba.api.model.PlaylistWithVideosResponse
import com.qualarel.zumba.audio.model.PlaylistItem
import com.qualarel.zumba.view.playlist.addsoundeffect.SoundEffectActivity
import android.content.Intent
import kotlin.jvm.functions.Function1
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx2.rxSingle

class PlaylistSongsLoader(
    private val owner: Any,
    private val extra: Any,
    private val playlistId: Long,
    private val loaderType: Int
) : Function1<Any?, Any?> {
    /**
     * This constructor always sets loaderType to 1, the playlist loading path.
     */
    constructor(
        owner: PlaylistRepository,
        playlistId: Long,
        extra: PlaylistState
    ) : this(owner, extra, playlistId, 1)

    /**
     * loaderType decides how owner, extra and p1 are cast: 0 needs a SoundEffectDialog and a
     * PlaylistItem, 1 a PlaylistRepository and a PlaylistState, any other value a
     * VideoPlaylistRepository and a list of DbSongVideo.
     */
    override fun invoke(p1: Any?): Any? {
        when (loaderType) {
            0 -> {
                val songVideo = p1 as SoundEffectOption
                val dialog = owner as SoundEffectDialog
                SoundEffectDialog.Companion.run {
                    val activity = dialog.requireActivity()
                    val intent = Intent(dialog.requireContext(), SoundEffectActivity::class.java)
                    intent.putExtra("extras_playlist_song", extra as PlaylistItem)
                    intent.putExtra("extras_playlist_id", playlistId)
                    intent.putExtra("extras_sound_effect", songVideo.soundEffect)
                    activity.startActivity(intent)
                    // dismissAllowingStateLoss avoids an exception if the host state is already
                    // saved once the new activity starts.
                    dialog.dismissAllowingStateLoss()
                }
                return Unit
            }
            1 -> {
                // The token is forced non-null when the cache key is built, so a null token throws
                // there.
                val accessToken = p1 as String?
                return (owner as PlaylistRepository).run {
                    val state = extra as PlaylistState
                    // Server and updateSubject values pass through updatePlaylist and
                    // playlistLoaded before becoming state. Values from updateLocallySubject join
                    // later, so they skip both calls but are still cached and reach
                    // updatePlaylistSuccess.
                    apiService.getPlaylistWithSongs(playlistId)
                        .mergeWith(state.updateSubject)
                        .map { playlistWithSongs -> updatePlaylistWithSongsSubjects.updatePlaylist(playlistWithSongs, true) }
                        .doOnNext { playlistWithSongs -> updatePlaylistWithSongsSubjects.playlistLoaded(playlistWithSongs) }
                        .map { playlistWithSongs -> state.withResponse(playlistWithSongs) }
                        .mergeWith(state.updateLocallySubject)
                        .compose(cacheProvider.cacheOnDisk<PlaylistWithSongs>(
                            LayoutUtils.concat3("playlist_with_id_V3", playlistId.toString(), accessToken!!)))
                        .doOnNext { playlistWithSongs -> state.updatePlaylistSuccess(playlistWithSongs) }
                        .toResponseOrError()
                        .retryOnNetworkBecameActive(networkObservableProvider)
                        .observeOn(uiScheduler)
                }
            }
            else -> {
                val response = p1 as PlaylistWithVideosResponse
                return (owner as VideoPlaylistRepository).run {
                    trackVideosAdded(extra as List<DbSongVideo>)
                    val store = videoPlaylistStore
                    // The save runs as a coroutine-backed Single, and the stream then yields the
                    // original response rather than the save result.
                    store.mapStream(rxSingle(EmptyCoroutineContext) { store.save(playlistId, response) })
                        .mapResult { response }
                }
            }
        }
    }
}
