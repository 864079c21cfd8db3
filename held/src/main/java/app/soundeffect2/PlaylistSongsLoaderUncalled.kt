/*
 * Dispatches on loaderType between two actions that share one signature. Type 0 opens the sound
 * effect screen for a playlist song from a SoundEffectDialog, and any other type saves a videos
 * response for playlistId through a VideoPlaylistRepository. owner, extra and p1 are cast per
 * branch, so callers must pass the types their loaderType expects.
 */
package app.soundeffect2

// Kinds of PlaylistSongsLoader that nothing builds (only PlaylistState builds it, kind 1), moved verbatim.

import app.ui.layout.LayoutUtils
import app.home.PlaylistState
import app.home.PlaylistRepository
import app.cache3.cacheTransformer
import app.playlist.PlaylistMapper
import com.google.gson.reflect.TypeToken
import com.qualarel.zumba.audio.model.Playlist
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

private fun PlaylistSongsLoaderUncalledBranches(owner: Any, extra: Any, playlistId: Long, loaderType: Int, p1: Any?): Any? {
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
                    // dismissAllowingStateLoss closes the dialog after startActivity even if its
                    // state was already saved.
                    dialog.dismissAllowingStateLoss()
                }
                return Unit
            }
            else -> {
                val response = p1 as PlaylistWithVideosResponse
                return (owner as VideoPlaylistRepository).run {
                    // The added videos are tracked before the save stream is set up.
                    trackVideosAdded(extra as List<DbSongVideo>)
                    val store = videoPlaylistStore
                    // rxSingle runs the suspending save only when the stream is subscribed, and
                    // mapResult maps its result to the original response.
                    store.mapStream(rxSingle(EmptyCoroutineContext) { store.save(playlistId, response) })
                        .mapResult { response }
                }
            }
        }
}
