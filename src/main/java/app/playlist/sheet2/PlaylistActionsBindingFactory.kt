package app.playlist.sheet2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.BottomSheetVideoPlaylistActionsBinding
import app.ui.binding.ProgressFrameBinding
import androidx.viewbinding.ViewBindings as UiUtils
import com.qualarel.zumba.R

// Looks up every child of the playlist actions sheet; a missing one fails with its resource name.
internal val bindingFactory: (View) -> BottomSheetVideoPlaylistActionsBinding = { view ->
    fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

    val playlistBsAddVideo = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_add_video_2) as TextView?
        ?: throw missingView(R.id.playlist_bs_add_video_2)
    val playlistBsChangePicture = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_change_picture_2) as TextView?
        ?: throw missingView(R.id.playlist_bs_change_picture_2)
    val root = view as FrameLayout
    val playlistBsDelete = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_delete_2) as TextView?
        ?: throw missingView(R.id.playlist_bs_delete_2)
    val playlistBsDuplicate = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_duplicate_2) as TextView?
        ?: throw missingView(R.id.playlist_bs_duplicate_2)
    val playlistBsEditName = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_edit_name_2) as TextView?
        ?: throw missingView(R.id.playlist_bs_edit_name_2)
    val playlistBsRearrange = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_rearrange_2) as TextView?
        ?: throw missingView(R.id.playlist_bs_rearrange_2)
    val playlistBsTitle = UiUtils.findChildViewById<View>(view, R.id.playlist_bs_title_3) as TextView?
        ?: throw missingView(R.id.playlist_bs_title_3)
    val progress = UiUtils.findChildViewById<View>(view, R.id.progress_frame_view)
        ?: throw missingView(R.id.progress_frame_view)
    BottomSheetVideoPlaylistActionsBinding(
        root,
        playlistBsAddVideo,
        playlistBsChangePicture,
        playlistBsDelete,
        playlistBsDuplicate,
        playlistBsEditName,
        playlistBsRearrange,
        playlistBsTitle,
        ProgressFrameBinding.bind(progress),
    )
}
