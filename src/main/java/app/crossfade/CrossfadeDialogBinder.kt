package app.crossfade

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.ui.binding.CrossfadeDialogBinding

object CrossfadeDialogBinder {
    fun bind(view: View): CrossfadeDialogBinding {
        // Id of the first required view that is missing, reported in the exception below.
        var id = 2131362116
        // Lookups run in layout order, and the first null stops the chain, so only the first
        // missing view is reported.
        val textViewCrossfadeValue = ViewBindings.findChildViewById<TextView>(view, 2131362116)
        if (textViewCrossfadeValue != null) {
            id = 2131362117
            val crossfadeSlider = ViewBindings.findChildViewById<CardView>(view, 2131362117)
            if (crossfadeSlider != null) {
                id = 2131362118
                val loadingView = ViewBindings.findChildViewById<TextView>(view, 2131362118)
                if (loadingView != null) {
                    id = 2131362119
                    val seekBarCrossfade = ViewBindings.findChildViewById<SeekBar>(view, 2131362119)
                    if (seekBarCrossfade != null) {
                        id = 2131362120
                        val dialogCancelButton = ViewBindings.findChildViewById<TextView>(view, 2131362120)
                        if (dialogCancelButton != null) {
                            id = 2131362518
                            // This view is only required to exist; it is not passed into the
                            // binding.
                            if (ViewBindings.findChildViewById<LinearLayout>(view, 2131362518) != null) {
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
        // getResourceName throws Resources.NotFoundException if the id is not a known resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
