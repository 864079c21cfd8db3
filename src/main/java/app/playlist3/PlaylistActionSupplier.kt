/*
 * Builds a deferred playlist action selected by kind, and the payload's type must match that kind.
 * Kind 0 expects a PlaylistDetailsFragment and opens the volume screen. Kind 2 expects an optional
 * video ID and returns a configured AddVideoFragment without showing it. Every other kind expects
 * a VideoPlaylistDetailsFragment and opens the reorder screen for a result. A payload of the wrong
 * type throws ClassCastException only when invoke runs.
 */
package app.playlist3

import android.content.Intent
import android.os.Bundle
import app.effects.AddVideoFragment
import app.effects.PlaylistAction
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import app.playback2.VideoPlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.volume.PlaylistVolumeActivity
import com.qualarel.zumba.view.video.playlist.reorder.VideoPlaylistReorderActivity

class PlaylistActionSupplier(val payload: Any?, val playlistId: Long, val kind: Int) : () -> Any {

    /**
     * Fixes kind to 2, so this supplier always yields an AddVideoFragment for the given playlist
     * and video.
     */
    constructor(playlistId: Long, videoId: String?) : this(videoId, playlistId, 2)

    override fun invoke(): Any {
        return when(kind) {
            0 -> {
                val fragment = payload as PlaylistDetailsFragment
                val activity = fragment.activity
                if (activity != null) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, PlaylistVolumeActivity::class.java)
                    intent.putExtra("playlist_id", playlistId)
                    intent.putExtra("show_animations", true)
                    activity.startActivity(intent)
                }
                // Suppresses the window transition for the activity just started; the safe call
                // skips it when the fragment is detached.
                fragment.activity?.overridePendingTransition(0, 0)
                Unit
            }
            2 -> {
                val action = PlaylistAction.REPLACE
                val fragment = AddVideoFragment()
                val bundle = Bundle()
                bundle.putLong("arg_playlist_id", playlistId)
                bundle.putSerializable("arg_action", action)
                val videoId = payload as String?
                if (videoId != null) {
                    bundle.putString("arg_playlist_video_id", videoId)
                }
                fragment.arguments = bundle
                fragment
            }
            else -> {
                val fragment = payload as VideoPlaylistDetailsFragment
                val activity = fragment.activity
                if (activity != null) {
                    val context = fragment.requireContext()
                    val intent = Intent(context, VideoPlaylistReorderActivity::class.java)
                        .putExtra("playlist_id", playlistId).putExtra("show_animations", true)
                    activity.startActivityForResult(intent, 445)
                    activity.overridePendingTransition(0, 0)
                }
                Unit
            }
        }
    }
}
