/*
 * Builds the typed view holder for the playlist bottom sheet from its inflated root by looking up
 * each required child id in a fixed order, with one nested null check per id. A variable tracks
 * the id being searched for, so the first lookup that returns null leaves the nesting and falls
 * through to a single throw that names that id. The holder is returned only when every view is
 * found, including the progress frame, which is bound by its own binder.
 */
package app.playlist7

import app.ui.binding.BottomSheetMusicPlaylistBinding
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.TextItemBinding
import app.util2.UiUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.qualarel.zumba.R

/**
 * Holds no state. The fragment passes bind as a function reference to its view-binding delegate.
 */
object BottomSheetBinder {
    // Looks up every required child view; the id of the first missing one is reported.
    @JvmStatic
    fun bind(view: View): BottomSheetMusicPlaylistBinding {
        // Set before each lookup. If this first search fails, the error names
        // playlist_bs_add_song.
        var missingId = R.id.playlist_bs_add_song
        val addSong = UiUtils.findDescendantById(view, R.id.playlist_bs_add_song) as LinearLayout?
        if (addSong != null) {
            missingId = R.id.playlist_bs_new_with_ai
            // Fetched untyped and then cast, because this one TextView fills two fields of the
            // item binding below.
            val badgeView = UiUtils.findDescendantById(view, R.id.playlist_bs_new_with_ai)
            if (badgeView != null) {
                // A view with this id that is not a TextView throws ClassCastException here
                // instead of being reported as missing.
                val badgeText = badgeView as TextView
                // The badge TextView is passed as both the root and the text view of the item
                // binding.
                val newWithAi = TextItemBinding(badgeText, badgeText, 0)
                missingId = R.id.playlist_bs_change_picture_2
                // The nullable cast still throws ClassCastException for a view of another type.
                // Only an absent view yields null and reaches the missing-view error.
                val changePicture = UiUtils.findDescendantById(view, R.id.playlist_bs_change_picture_2) as TextView?
                if (changePicture != null) {
                    // This unchecked cast throws ClassCastException if the root is not a
                    // FrameLayout, which is not the missing-view error.
                    val root = view as FrameLayout
                    missingId = R.id.playlist_bs_create_video_playlist
                    val createVideoPlaylist = UiUtils.findDescendantById(view, R.id.playlist_bs_create_video_playlist) as TextView?
                    if (createVideoPlaylist != null) {
                        missingId = R.id.playlist_bs_crossfade
                        val crossfade = UiUtils.findDescendantById(view, R.id.playlist_bs_crossfade) as TextView?
                        if (crossfade != null) {
                            missingId = R.id.playlist_bs_delete_2
                            val delete = UiUtils.findDescendantById(view, R.id.playlist_bs_delete_2) as TextView?
                            if (delete != null) {
                                missingId = R.id.playlist_bs_duplicate_2
                                val duplicate = UiUtils.findDescendantById(view, R.id.playlist_bs_duplicate_2) as TextView?
                                if (duplicate != null) {
                                    missingId = R.id.playlist_bs_edit_name_2
                                    val editName = UiUtils.findDescendantById(view, R.id.playlist_bs_edit_name_2) as TextView?
                                    if (editName != null) {
                                        missingId = R.id.playlist_bs_rearrange_2
                                        val rearrange = UiUtils.findDescendantById(view, R.id.playlist_bs_rearrange_2) as TextView?
                                        if (rearrange != null) {
                                            missingId = R.id.playlist_bs_share
                                            val share = UiUtils.findDescendantById(view, R.id.playlist_bs_share) as TextView?
                                            if (share != null) {
                                                missingId = R.id.playlist_bs_title_3
                                                val title = UiUtils.findDescendantById(view, R.id.playlist_bs_title_3) as TextView?
                                                if (title != null) {
                                                    missingId = R.id.playlist_bs_volume
                                                    val volume = UiUtils.findDescendantById(view, R.id.playlist_bs_volume) as TextView?
                                                    if (volume != null) {
                                                        missingId = R.id.progress_frame_view
                                                        // The progress frame is looked up untyped and handed
                                                        // to its own binder, which builds the nested
                                                        // binding.
                                                        val progressView = UiUtils.findDescendantById(view, R.id.progress_frame_view)
                                                        if (progressView != null) {
                                                            val progress = ProgressFrameBinding.bind(progressView)
                                                            // The root and thirteen child bindings are passed by
                                                            // position, so their order must match the holder's
                                                            // constructor.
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
        // Reached only when a lookup returned null. getResourceName gives the full
        // package:type/entry form, so a missing share row produces a message ending in
        // id/playlist_bs_share.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
