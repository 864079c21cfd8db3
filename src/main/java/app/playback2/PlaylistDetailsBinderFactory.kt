/*
 * Builds the details screen's view binding from an already inflated root view. It looks up each
 * required child by id in a fixed nested order and stops at the first one that is absent. The
 * variable id always holds the id of the last lookup tried, so the error names exactly the view
 * that was missing. The length text and the toolbar are only checked for presence and are not
 * passed on. The progress frame is bound through its own ProgressFrameBinding.
 */
package app.playback2

import app.util2.UiUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.databinding.FragmentVideoPlaylistDetailsBinding
import app.ui.binding.ProgressFrameBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Serves as a plain (View) -> binding function, so the fragment can hand it straight to
 * createViewBinding.
 */
object PlaylistDetailsBinderFactory : (View) -> FragmentVideoPlaylistDetailsBinding {

  /**
   * p0 must be the CoordinatorLayout root of the layout, because the cast in the return throws
   * ClassCastException for any other root, even when every child is found.
   */
  override fun invoke(p0: View): FragmentVideoPlaylistDetailsBinding {
    var id: Int = app.video2.R.id.playlist_cover
    val playlistCover = UiUtils.findDescendantById(p0, id) as AppCompatImageView?
    if (playlistCover != null) {
      id = app.video2.R.id.playlist_details_collapsing_toolbar
      val collapsingToolbar = UiUtils.findDescendantById(p0, id) as CollapsingToolbarLayout?
      if (collapsingToolbar != null) {
        id = app.video2.R.id.playlist_details_container
        val container = UiUtils.findDescendantById(p0, id) as FrameLayout?
        if (container != null) {
          id = app.video2.R.id.playlist_details_length
          // Only the presence of this view is required, so a layout without it fails here even
          // though the binding never holds it.
          if ((UiUtils.findDescendantById(p0, id) as TextView?) != null) {
            id = app.video2.R.id.playlist_details_play_stop
            val playlistDetailsPlayStop = UiUtils.findDescendantById(p0, id) as AppCompatImageView?
            if (playlistDetailsPlayStop != null) {
              id = app.video2.R.id.playlist_details_list
              val playlistDetailsList = UiUtils.findDescendantById(p0, id) as RecyclerView?
              if (playlistDetailsList != null) {
                id = app.video2.R.id.playlist_details_name
                val playlistDetailsName = UiUtils.findDescendantById(p0, id) as TextView?
                if (playlistDetailsName != null) {
                  id = app.video2.R.id.playlist_details_toolbar
                  if ((UiUtils.findDescendantById(p0, id) as Toolbar?) != null) {
                    id = app.video2.R.id.playlists_details_appbar_layout
                    val appBarLayout = UiUtils.findDescendantById(p0, id) as AppBarLayout?
                    if (appBarLayout != null) {
                      id = app.video2.R.id.progress_frame
                      val progressFrame = UiUtils.findDescendantById(p0, id)
                      if (progressFrame != null) {
                        // The progress frame's own children are checked inside
                        // ProgressFrameBinding.bind, so a failure there does not come from this
                        // method's message.
                        val progressFrameBinding = ProgressFrameBinding.bind(progressFrame)
                        return FragmentVideoPlaylistDetailsBinding(p0 as CoordinatorLayout, playlistCover, collapsingToolbar,
                            container, playlistDetailsPlayStop, playlistDetailsList,
                            playlistDetailsName, appBarLayout, progressFrameBinding)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // This is reached only after some lookup returned null, with id still set to that view's id.
    // For example, if the RecyclerView is missing, id is playlist_details_list and the message
    // names that resource.
    val missingId = p0.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }
}
