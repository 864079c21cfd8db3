/*
 * Builds the sheet's view binding from its root view by looking up four child views in a fixed
 * order. The first one that is missing stops the lookup, and its id goes into the
 * NullPointerException message. The duplicate view only has to exist and is not stored in the
 * binding. The root must be a FrameLayout.
 */
package app.playlist.sheet

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.binding.BottomSheetZinPlaylistBinding
import app.ui.binding.ProgressFrameBinding
import androidx.viewbinding.ViewBindings
import com.qualarel.zumba.R

object PlaylistSheetBinder : (View) -> BottomSheetZinPlaylistBinding {

    override fun invoke(view: View): BottomSheetZinPlaylistBinding {
        // id of the view looked up last, reported when it is missing
        var id = R.id.progress_frame_view
        val progressView: View? = ViewBindings.findChildViewById(view, R.id.progress_frame_view)
        if (progressView != null) {
            val progress = ProgressFrameBinding.bind(progressView)
            // This cast is reached only after the progress frame was found, and it throws if the
            // root is any other view type.
            val layout = view as FrameLayout
            id = R.id.zin_playlist_bs_duplicate
            if (ViewBindings.findChildViewById<TextView>(view, R.id.zin_playlist_bs_duplicate) != null) {
                id = R.id.zin_playlist_bs_name
                val playlistName: TextView? = ViewBindings.findChildViewById(view, R.id.zin_playlist_bs_name)
                if (playlistName != null) {
                    id = R.id.zin_playlist_bs_create_video_playlist
                    val createVideoPlaylist: TextView? = ViewBindings.findChildViewById(view, R.id.zin_playlist_bs_create_video_playlist)
                    if (createVideoPlaylist != null) {
                        return BottomSheetZinPlaylistBinding(layout, progress, playlistName, createVideoPlaylist)
                    }
                }
            }
        }
        // id still holds the lookup that failed. For example, if the name view is missing, id is
        // zin_playlist_bs_name and the message shows that resource's name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
