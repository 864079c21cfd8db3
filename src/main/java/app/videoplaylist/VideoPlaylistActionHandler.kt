/*
 * Runs one playlist-screen action per event, chosen by the integer kind set at construction. The
 * fragment subscribes kinds 0 to 3 to its presenter streams, and every branch returns Unit.
 */
package app.videoplaylist

import android.content.Intent
import android.os.Bundle
import app.database2.ProviderSupplier
import app.playlist.sheet2.PlaylistActionsBottomSheet
import com.qualarel.zumba.api.model.BasicPlaylistInfo
import com.qualarel.zumba.api.model.SimpleVideoPlaylist
import com.qualarel.zumba.view.video.playlist.create.CreateVideoPlaylistActivity

// Handles the fragment's playlist events; kind selects the action.
class VideoPlaylistActionHandler(val fragment: VideoPlaylistFragment, val kind: Int) : Function1<Any?, Any?> {
    public operator override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val playlist = input as SimpleVideoPlaylist?
                val fragmentManager = fragment.getWrapperFragmentManager()
                // A null playlist throws here, so the stream must never emit null.
                val info = BasicPlaylistInfo.create(playlist!!)
                val sheet = PlaylistActionsBottomSheet()
                val bundle = Bundle()
                bundle.putParcelable("extra_basic_playlist_info", info)
                sheet.arguments = bundle
                // The sheet reports back to this fragment, which must therefore stay its callback
                // target.
                sheet.callback = fragment
                // The sheet is added by tag with no container, and commit schedules the
                // transaction rather than running it at once.
                fragmentManager.beginTransaction().add(sheet, "VideoPlaylistActionsBottomSheet").commit()
                return Unit
            }
            1 -> {
                val playlistId = input as Long?
                fragment.onSeek(playlistId!!)
                return Unit
            }
            2 -> {
                val playlist = input as SimpleVideoPlaylist?
                fragment.clearSearchFocus()
                // ProviderSupplier kind 9 wraps the selected playlist, which may be null, for
                // navigation.
                fragment.navController.navigate(ProviderSupplier(playlist, 9))
                return Unit
            }
            else -> {
                // Every kind above 2 reaches this branch and starts the create screen.
                input as Unit?
                val context = fragment.requireContext()
                fragment.startActivity(Intent(context, CreateVideoPlaylistActivity::class.java))
                return Unit
            }
        }
    }
}
