package app.playlist.sheet2

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.binding.BottomSheetVideoPlaylistActionsBinding
import app.ui.binding.ProgressFrameBinding
import androidx.viewbinding.ViewBindings as UiUtils

// Looks up every child of the playlist actions sheet; a missing one fails with its resource name.
internal val bindingFactory: (View) -> BottomSheetVideoPlaylistActionsBinding = { view ->
    fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

    val playlistBsAddVideo = UiUtils.findChildViewById<View>(view, 2131362718) as TextView?
        ?: throw missingView(2131362718)
    val playlistBsChangePicture = UiUtils.findChildViewById<View>(view, 2131362719) as TextView?
        ?: throw missingView(2131362719)
    val root = view as FrameLayout
    val playlistBsDelete = UiUtils.findChildViewById<View>(view, 2131362723) as TextView?
        ?: throw missingView(2131362723)
    val playlistBsDuplicate = UiUtils.findChildViewById<View>(view, 2131362724) as TextView?
        ?: throw missingView(2131362724)
    val playlistBsEditName = UiUtils.findChildViewById<View>(view, 2131362725) as TextView?
        ?: throw missingView(2131362725)
    val playlistBsRearrange = UiUtils.findChildViewById<View>(view, 2131362726) as TextView?
        ?: throw missingView(2131362726)
    val playlistBsTitle = UiUtils.findChildViewById<View>(view, 2131362728) as TextView?
        ?: throw missingView(2131362728)
    val progress = UiUtils.findChildViewById<View>(view, 2131362782)
        ?: throw missingView(2131362782)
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
