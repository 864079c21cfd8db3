/*
 * Binds the song bottom sheet layout by looking up each required child of the given root in a
 * fixed order and wrapping them in one binding object. The lookups run inside a run block, so the
 * first missing child ends the block early. The id of that child, kept in a variable that is
 * updated before each lookup, goes into the thrown error.
 */
package app.music.sheet

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ui.binding.BottomSheetSongBinding
import app.ui.binding.ProgressFrameBinding
import app.ui.binding.TextItemBinding
import app.stats.ResultBinding
import com.qualarel.zumba.R

class SongBindingFunction : (View) -> BottomSheetSongBinding {

    override fun invoke(view: View): BottomSheetSongBinding {
        // Holds the id of the child being looked up, reported if it is missing.
        var id = R.id.progress_frame_view
        // Each return@run skips the constructor and goes to the throw below; if several children
        // are missing, only the first one in this order is reported.
        run {
            val progressView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val progressFrame = ProgressFrameBinding.bind(progressView)
            id = R.id.ratings_view
            val ratingsView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            val ratingsContainer = ResultBinding.bind(ratingsView)
            id = R.id.first_info_text_2
            val firstInfoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.second_info_text_2
            val secondInfoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.track_bs_add_to_playlist_2
            val trackBsAddToPlaylist = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.track_bs_solla_ro_2
            val trackBsSollaRo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // The root must be a FrameLayout; otherwise this cast throws ClassCastException
            // instead of the missing-view error.
            val root = view as FrameLayout
            id = R.id.track_bs_fav_unfav_2
            val trackBsFavUnfav = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.track_bs_related_video_2
            val trackBsRelatedVideo = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.third_info_text_2
            val thirdInfoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.actions_layout_2
            val actionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.item_view
            val itemView = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // The item view is passed as both view arguments of the text item binding, so it must
            // be a TextView.
            val itemText = itemView as TextView
            val textItem = TextItemBinding(itemText, itemText, 0)
            id = R.id.fourth_info_text_2
            val fourthInfoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.track_bs_title_2
            val trackBsTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.fifth_info_text_2
            val fifthInfoText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            return BottomSheetSongBinding(
                root,
                progressFrame,
                ratingsContainer,
                firstInfoText,
                secondInfoText,
                trackBsAddToPlaylist,
                trackBsSollaRo,
                trackBsFavUnfav,
                trackBsRelatedVideo,
                thirdInfoText,
                actionsLayout,
                textItem,
                fourthInfoText,
                trackBsTitle,
                fifthInfoText
            )
        }
        // getResourceName gives the full package:type/entry name; for example, a missing ratings
        // view is reported by its ratings_view entry.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * One shared instance is enough because the function keeps no state between calls.
         */
        val BIND_FUNCTION = SongBindingFunction()
    }
}
