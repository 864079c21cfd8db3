/*
 * Builds an ActivityBrowseBinding from an already inflated root by finding the title text,
 * subtitle text and toolbar by ID. The first view it cannot find stops it with a
 * NullPointerException carrying that view's resource name, so the toolbar must exist even though
 * only the root and the two texts go into the binding. The root must be a RelativeLayout, or the
 * cast throws.
 */
package app.playlist8

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.util2.UiUtils
import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.ActivityBrowseBinding

class BindingFunction : Function1<View, ActivityBrowseBinding> {
    override fun invoke(p0: View): ActivityBrowseBinding {
        val rootView = p0

        val titleText: TextView? =
            UiUtils.findDescendantById(rootView, R.id.title_text) as TextView?
        if (titleText == null) {
            val missingId = rootView.resources.getResourceName(R.id.title_text)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val subtitleText: TextView? =
            UiUtils.findDescendantById(rootView, R.id.subtitle_text) as TextView?
        if (subtitleText == null) {
            val missingId = rootView.resources.getResourceName(R.id.subtitle_text)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        val toolbar: Toolbar? =
            UiUtils.findDescendantById(rootView, R.id.toolbar) as Toolbar?
        if (toolbar == null) {
            val missingId = rootView.resources.getResourceName(R.id.toolbar)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        return ActivityBrowseBinding(
            rootView as RelativeLayout,
            titleText,
            subtitleText
        )
    }

    companion object {
        /**
         * One shared stateless instance, used as BrowsePlaylistFragment's binder.
         */
        val BINDER = BindingFunction()
    }

}
