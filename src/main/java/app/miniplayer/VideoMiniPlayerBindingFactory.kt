/*
 * Builds the view binding for the mini player layout: it finds each required child by id under the
 * given root, then passes them, with the root cast to ConstraintLayout, to
 * BottomSheetVideoMiniPlayerBinding. Lookups run in a fixed order and stop at the first missing
 * view, which ends in a NullPointerException naming that view's resource. One shared instance,
 * BINDER, is the function the fragment hands to its binding delegate.
 */
package app.miniplayer

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import app.util2.UiUtils
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.BottomSheetVideoMiniPlayerBinding

/**
 * Implementing the function type lets an instance be passed straight to createViewBinding.
 */
class VideoMiniPlayerBindingFactory : (View) -> BottomSheetVideoMiniPlayerBinding {
    override fun invoke(view: View): BottomSheetVideoMiniPlayerBinding {
        // Holds the id looked up last, so the error names the view that is missing
        var id = R.id.previous_button
        // The nullable cast turns a missing view into null, but a view of another class throws
        // ClassCastException instead of being reported as missing.
        val previousButton: TextView? = UiUtils.findDescendantById(view, id) as TextView?
        if (previousButton != null) {
            id = R.id.play_pause_button
            val playPauseButton: TextView? = UiUtils.findDescendantById(view, id) as TextView?
            if (playPauseButton != null) {
                id = R.id.seek_bar
                val seekBar: SeekBar? = UiUtils.findDescendantById(view, id) as SeekBar?
                if (seekBar != null) {
                    id = R.id.title_text_view
                    val titleTextView: TextView? = UiUtils.findDescendantById(view, id) as TextView?
                    if (titleTextView != null) {
                        id = R.id.mini_player_view
                        val miniPlayerView: PlayerView? = UiUtils.findDescendantById(view, id) as PlayerView?
                        if (miniPlayerView != null) {
                            id = R.id.card_view
                            val cardView: FrameLayout? = UiUtils.findDescendantById(view, id) as FrameLayout?
                            if (cardView != null) {
                                id = R.id.close_button
                                val closeButton: AppCompatImageView? = UiUtils.findDescendantById(view, id) as AppCompatImageView?
                                if (closeButton != null) {
                                    id = R.id.progress_bar
                                    val progressBar: ProgressBar? = UiUtils.findDescendantById(view, id) as ProgressBar?
                                    if (progressBar != null) {
                                        // The root is cast without a check, so a root that is not
                                        // a ConstraintLayout throws ClassCastException here.
                                        return BottomSheetVideoMiniPlayerBinding(
                                            view as ConstraintLayout,
                                            previousButton,
                                            playPauseButton,
                                            seekBar,
                                            titleTextView,
                                            miniPlayerView,
                                            cardView,
                                            closeButton,
                                            progressBar
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried. If, say, the seek bar is absent, id is still R.id.seek_bar,
        // and getResourceName turns it into the full package:type/entry name in the message.
        throw NullPointerException("Missing required view with ID: "
            .plus(view.resources.getResourceName(id)))
    }

    companion object {
        /**
         * The factory keeps no state, so one instance serves every fragment.
         */
        val BINDER = VideoMiniPlayerBindingFactory()
    }
}
