/*
 * Binds the crossfade dialog layout by looking up six child views in a fixed order. Each lookup is
 * nested inside the success of the one before it. Before each lookup, id is set to that view's id,
 * so a failure reports the first missing view. Only when every view is found does it return a
 * binding of the root and five of the views; otherwise it throws.
 */
package app.crossfade

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CrossfadeDialogBinding
import com.qualarel.zumba.R

object CrossfadeDialogBinder {
    fun bind(view: View): CrossfadeDialogBinding {
        // Id of the first required view that is missing, reported in the exception below.
        var id = R.id.crossfade_value_text
        val textViewCrossfadeValue = ViewBindings.findChildViewById<TextView>(view, R.id.crossfade_value_text)
        if (textViewCrossfadeValue != null) {
            id = R.id.crossfade_slider_2
            val crossfadeSlider = ViewBindings.findChildViewById<CardView>(view, R.id.crossfade_slider_2)
            if (crossfadeSlider != null) {
                id = R.id.loading_view_2
                val loadingView = ViewBindings.findChildViewById<TextView>(view, R.id.loading_view_2)
                if (loadingView != null) {
                    id = R.id.seek_bar_crossfade_2
                    val seekBarCrossfade = ViewBindings.findChildViewById<SeekBar>(view, R.id.seek_bar_crossfade_2)
                    if (seekBarCrossfade != null) {
                        id = R.id.dialog_cancel_button_2
                        val dialogCancelButton = ViewBindings.findChildViewById<TextView>(view, R.id.dialog_cancel_button_2)
                        if (dialogCancelButton != null) {
                            id = R.id.crossfade_dialog_binder_id_3
                            // The LinearLayout is only checked for presence and is not passed into
                            // the binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.crossfade_dialog_binder_id_3) != null) {
                                // The root must itself be a FrameLayout; any other root type
                                // throws ClassCastException here rather than the missing-view
                                // error.
                                return CrossfadeDialogBinding(
                                    view as FrameLayout,
                                    textViewCrossfadeValue,
                                    crossfadeSlider,
                                    loadingView,
                                    seekBarCrossfade,
                                    dialogCancelButton
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if the seek bar is absent, id still holds R.id.seek_bar_crossfade_2 from
        // the step before, so the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
