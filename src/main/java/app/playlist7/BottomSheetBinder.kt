package app.playlist7

import app.ui.binding.BottomSheetMusicPlaylistBinding
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.TextItemBinding
import app.util2.UiUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

object BottomSheetBinder {
    // Looks up every required child view; the id of the first missing one is reported.
    @JvmStatic
    fun bind(view: View): BottomSheetMusicPlaylistBinding {
        // missingId is set just before each lookup. When the chain breaks, it therefore still
        // holds the id of the lookup that returned null. Lookups run in a fixed order, so only the
        // first missing view is reported, even if several are absent.
        var missingId = 2131362716
        // The casts are to nullable types, so an absent view becomes null and is reported. A view
        // of the wrong type throws ClassCastException instead.
        val addSong = UiUtils.findDescendantById(view, 2131362716) as LinearLayout?
        if (addSong != null) {
            missingId = 2131362717
            val badgeView = UiUtils.findDescendantById(view, 2131362717)
            if (badgeView != null) {
                val badgeText = badgeView as TextView
                // The badge TextView serves as both the root and the text of its item binding.
                val newWithAi = TextItemBinding(badgeText, badgeText, 0)
                missingId = 2131362719
                val changePicture = UiUtils.findDescendantById(view, 2131362719) as TextView?
                if (changePicture != null) {
                    // The inflated layout root must be a FrameLayout, or this cast throws.
                    val root = view as FrameLayout
                    missingId = 2131362721
                    val createVideoPlaylist = UiUtils.findDescendantById(view, 2131362721) as TextView?
                    if (createVideoPlaylist != null) {
                        missingId = 2131362722
                        val crossfade = UiUtils.findDescendantById(view, 2131362722) as TextView?
                        if (crossfade != null) {
                            missingId = 2131362723
                            val delete = UiUtils.findDescendantById(view, 2131362723) as TextView?
                            if (delete != null) {
                                missingId = 2131362724
                                val duplicate = UiUtils.findDescendantById(view, 2131362724) as TextView?
                                if (duplicate != null) {
                                    missingId = 2131362725
                                    val editName = UiUtils.findDescendantById(view, 2131362725) as TextView?
                                    if (editName != null) {
                                        missingId = 2131362726
                                        val rearrange = UiUtils.findDescendantById(view, 2131362726) as TextView?
                                        if (rearrange != null) {
                                            missingId = 2131362727
                                            val share = UiUtils.findDescendantById(view, 2131362727) as TextView?
                                            if (share != null) {
                                                missingId = 2131362728
                                                val title = UiUtils.findDescendantById(view, 2131362728) as TextView?
                                                if (title != null) {
                                                    missingId = 2131362729
                                                    val volume = UiUtils.findDescendantById(view, 2131362729) as TextView?
                                                    if (volume != null) {
                                                        missingId = 2131362782
                                                        val progressView = UiUtils.findDescendantById(view, 2131362782)
                                                        if (progressView != null) {
                                                            val progress = ProgressFrameBinding.bind(progressView)
                                                            return BottomSheetMusicPlaylistBinding(
                                                                root, addSong, newWithAi, changePicture,
                                                                createVideoPlaylist, crossfade, delete, duplicate,
                                                                editName, rearrange, share, title, volume, progress
                                                            )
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
                }
            }
        }
        // Reached only when some lookup returned null. The message names the resource entry
        // instead of the raw number, which makes a layout mismatch readable in crash logs.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
