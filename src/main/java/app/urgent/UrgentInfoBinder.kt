/*
 * Turns the inflated urgent-info layout into an UrgentInfoDialogBinding by looking up its child
 * views by ID. Lookups run in a fixed order and stop at the first missing view, whose ID is then
 * reported in a NullPointerException. The private constructor leaves the shared INSTANCE as the
 * only binder.
 */
package app.urgent

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.qualarel.zumba.R
import com.qualarel.zumba.databinding.UrgentInfoDialogBinding
import androidx.viewbinding.ViewBindings

class UrgentInfoBinder private constructor() : Function1<View, UrgentInfoDialogBinding> {

    public override fun invoke(view: View): UrgentInfoDialogBinding {
        // id always holds the ID currently being looked up, so after a failed lookup it names
        // exactly the missing view; for example, if the icon is absent, the error reports the
        // icon's resource name.
        var id: Int = R.id.urgent_info_content
        val content: LinearLayout? = ViewBindings.findChildViewById<LinearLayout>(view, id)
        if (content != null) {
            id = R.id.urgent_info_cta
            val cta: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
            if (cta != null) {
                id = R.id.urgent_info_icon
                val icon: AppCompatImageView? = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
                // Content and icon must both be present for binding to succeed, even though
                // neither is passed to the binding.
                if (icon != null) {
                    id = R.id.urgent_info_message
                    val body: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                    if (body != null) {
                        id = R.id.urgent_info_title
                        val titleView: TextView? = ViewBindings.findChildViewById<TextView>(view, id)
                        if (titleView != null) {
                            // The root is cast to FrameLayout; a root of another type throws
                            // ClassCastException instead of the missing-view error.
                            return UrgentInfoDialogBinding(view as FrameLayout, cta, body, titleView)
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null.
        val resourceName = view.getResources().getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    companion object {
        @JvmField
        val INSTANCE: UrgentInfoBinder = UrgentInfoBinder()
    }
}
