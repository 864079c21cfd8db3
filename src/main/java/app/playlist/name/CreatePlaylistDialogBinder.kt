/*
 * Builds a DialogCreatePlaylistBinding by looking up, one after another, the dialog views under
 * this view. missingId always holds the id currently being looked up. When any lookup returns
 * null, control falls through to the throw, and its message names the first view that is missing.
 */
package app.playlist.name

import app.util2.UiUtils.Companion as ViewLookup
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.qualarel.zumba.R
import app.ui.binding.DialogCreatePlaylistBinding
import app.ui.binding.ProgressFrameBinding

fun View.bindCreatePlaylistBinding(): DialogCreatePlaylistBinding {
    // Id of the view that is looked up last, reported when it is missing
    var missingId = R.id.dialog_root
    val dialogRoot = ViewLookup.findDescendantById(this, R.id.dialog_root) as CardView?
    if (dialogRoot != null) {
        missingId = R.id.title_view
        val titleView = ViewLookup.findDescendantById(this, R.id.title_view) as TextView?
        if (titleView != null) {
            missingId = R.id.name_input
            val nameInput = ViewLookup.findDescendantById(this, R.id.name_input) as EditText?
            if (nameInput != null) {
                missingId = R.id.save_button
                val saveButton = ViewLookup.findDescendantById(this, R.id.save_button) as TextView?
                if (saveButton != null) {
                    missingId = R.id.content_container
                    val contentContainer = ViewLookup.findDescendantById(this, R.id.content_container)
                    if (contentContainer != null) {
                        // The content container is wrapped as a progress frame before the loading
                        // text is checked.
                        val progressFrameBinding = ProgressFrameBinding.bind(contentContainer)
                        missingId = R.id.loading_text
                        val loadingText = ViewLookup.findDescendantById(this, R.id.loading_text) as TextView?
                        if (loadingText != null) {
                            // The receiver must be a FrameLayout, or this cast throws even when
                            // every child view was found.
                            return DialogCreatePlaylistBinding(this as FrameLayout, dialogRoot, titleView, nameInput, saveButton, progressFrameBinding)
                        }
                    }
                }
            }
        }
    }
    // Example: if title_view is absent, missingId is still R.id.title_view, so the message names
    // that resource.
    val resourceName = resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
}
