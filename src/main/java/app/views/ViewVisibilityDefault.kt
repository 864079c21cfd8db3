package app.views

import android.view.View

/** VISIBLE when [visible], else [visibility] (INVISIBLE keeps the view's space, GONE drops it). */
fun View.setVisibilityOrDefault(visibility: Int, visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else visibility
}
