@file:JvmName("ViewVisibility")

package app.ui3

import android.view.View

/**
 * Shown, or GONE. [mask] is the default-arguments mask of the call: bit 1 set means the shown flag
 * was left out, so the view is shown whatever [show] says.
 */
fun View.setVisibilityOrHide(mask: Int, show: Boolean) = UiViewHelpers.setVisibilityOrHide(this, mask, show)

/** Shown, or GONE. */
fun View.setVisibilityOrHide(show: Boolean) = UiViewHelpers.setVisibilityOrHide(this, 0, show)

/** Shown, or GONE (the non-extension form of [View.setVisibilityOrHide]). */
@JvmName("setViewVisibilityOrHide")
fun setVisibilityOrHide(view: View, mask: Int, show: Boolean) = UiViewHelpers.setVisibilityOrHide(view, mask, show)
