/*
 * Looks up each required child of the pick-image dialog layout by ID, in a fixed order, and
 * assembles a DialogPickImageBinding from them; the progress child is itself wrapped through
 * ProgressFrameBinding.bind. The variable id always holds the ID of the lookup being tried. When a
 * lookup returns null, the thrown NullPointerException names that view's resource.
 * PickImageFragment uses the single INSTANCE through createViewBinding.
 */
package app.lambda

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogPickImageBinding
import app.ui.binding.ProgressFrameBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * Binds the views of the pick-image dialog layout.
 *
 * @see DialogPickImageBinding.bind
 */
class PickImageBinder : (View) -> DialogPickImageBinding {

    /**
     * Each lookup runs only after the previous one succeeded, and the first null drops straight to
     * the throw. For example, if cameraOption and pickImageClose are found but
     * pickImageDialogContainer is not, id is still R.id.pickImageDialogContainer.
     */
    override fun invoke(view: View): DialogPickImageBinding {
        var id = R.id.cameraOption
        val cameraOption = ViewBindings.findChildViewById<TextView>(view, id)
        if (cameraOption != null) {
            id = R.id.pickImageClose
            val pickImageClose = ViewBindings.findChildViewById<FloatingActionButton>(view, id)
            if (pickImageClose != null) {
                id = R.id.pickImageDialogContainer
                val pickImageDialogContainer = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                if (pickImageDialogContainer != null) {
                    id = R.id.galleryOption
                    val galleryOption = ViewBindings.findChildViewById<TextView>(view, id)
                    if (galleryOption != null) {
                        // The passed view must itself be a FrameLayout or this cast throws
                        // ClassCastException; root fills two constructor slots below.
                        val root = view as FrameLayout
                        id = R.id.pickImageTitle
                        // The title must exist, but it is only checked and is not stored in the
                        // binding.
                        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                            id = R.id.progress
                            val progressView = ViewBindings.findChildViewById<View>(view, id)
                            if (progressView != null) {
                                val progress = ProgressFrameBinding.bind(progressView)
                                return DialogPickImageBinding(
                                    root, cameraOption, pickImageClose,
                                    pickImageDialogContainer, galleryOption,
                                    root, progress
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID of the failed lookup into its full resource name
        // for the message.
        val missingId = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        /**
         * The binder keeps no state, so one shared instance serves every fragment; JvmField
         * exposes it as a plain static field to Java.
         */
        @JvmField
        val INSTANCE: PickImageBinder = PickImageBinder()
    }
}
