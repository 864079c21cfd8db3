/*
 * Binds the remove-playlist dialog layout by finding its cancel and delete text views and its card
 * container under the given root, then wrapping them with the root in a
 * DialogRemovePlaylistBinding. A missing view stops binding with a NullPointerException naming its
 * resource, and the companion's shared instance is what the dialog hands to createViewBinding.
 */
package app.playlist.remove

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import android.widget.FrameLayout
import app.util2.UiUtils
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.DialogRemovePlaylistBinding

class RemovePlaylistBindingFactory : (View) -> DialogRemovePlaylistBinding {
    override fun invoke(p1: View): DialogRemovePlaylistBinding {
        val removePlaylistCancel = (UiUtils.findDescendantById(p1, R.id.removePlaylistCancel) as TextView?)
                ?: return fail(p1, R.id.removePlaylistCancel)
        val removePlaylistDelete = (UiUtils.findDescendantById(p1, R.id.removePlaylistDelete) as TextView?)
                ?: return fail(p1, R.id.removePlaylistDelete)
        val removePlaylistDialogContainer = (UiUtils.findDescendantById(p1, R.id.removePlaylistDialogContainer) as CardView?)
                ?: return fail(p1, R.id.removePlaylistDialogContainer)

        // The root itself must be a FrameLayout, or this cast throws.
        return DialogRemovePlaylistBinding(p1 as FrameLayout, removePlaylistCancel, removePlaylistDelete, removePlaylistDialogContainer)
    }
    private fun fail(view: View, id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    companion object {
        val bindingFunction = RemovePlaylistBindingFactory()
    }
}
