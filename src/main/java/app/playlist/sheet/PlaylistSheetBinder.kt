package app.playlist.sheet

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.binding.BottomSheetZinPlaylistBinding
import app.ui.binding.ProgressFrameBinding
import androidx.viewbinding.ViewBindings

/**
 * Looks views up in a fixed order and fails on the first one missing.
 */
object PlaylistSheetBinder : (View) -> BottomSheetZinPlaylistBinding {

    override fun invoke(view: View): BottomSheetZinPlaylistBinding {
        // id of the view looked up last, reported when it is missing
        var id = 2131362782
        val progressView: View? = ViewBindings.findChildViewById(view, 2131362782)
        if (progressView != null) {
            val progress = ProgressFrameBinding.bind(progressView)
            // Throws ClassCastException if the layout root is not a FrameLayout.
            val layout = view as FrameLayout
            id = 2131363256
            // The view must exist, though it is not kept in the binding.
            if (ViewBindings.findChildViewById<TextView>(view, 2131363256) != null) {
                id = 2131363257
                val playlistName: TextView? = ViewBindings.findChildViewById(view, 2131363257)
                if (playlistName != null) {
                    id = 2131363258
                    val createVideoPlaylist: TextView? = ViewBindings.findChildViewById(view, 2131363258)
                    if (createVideoPlaylist != null) {
                        return BottomSheetZinPlaylistBinding(layout, progress, playlistName, createVideoPlaylist)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
