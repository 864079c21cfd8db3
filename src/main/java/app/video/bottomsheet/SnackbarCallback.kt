/*
 * Shows the result of a favourite change or an error as a snackbar on the given layout, then
 * dismisses the bottom sheet. Kind 0 expects a Boolean and any other kind expects a Throwable.
 */
package app.video.bottomsheet

import android.content.res.ColorStateList
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.qualarel.zumba.R
import kotlin.Unit
import kotlin.jvm.functions.Function1

class SnackbarCallback(
    val layout: CoordinatorLayout,
    val fragment: VideoBottomSheetFragment,
    val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(o: Any) {
        when (kind) {
            0 -> {
                val isAdded = o as Boolean
                // True means the video was added, and false means it was removed.
                val value = if (isAdded) R.string.favourites_add_success_message else R.string.favourites_remove_success_message
                // Material's -1 is Snackbar.LENGTH_SHORT. The layout is the activity's snackbar
                // container, so the message stays visible after the sheet is dismissed.
                val snackbar = Snackbar.make(layout, value, -1)
                snackbar.show()
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                // The Throwable's content is not shown; every error displays the same
                // close_message text with LENGTH_LONG (0).
                val error = o as Throwable
                val color = ContextCompat.getColor(layout.context, R.color.red_default)
                val snackbar = Snackbar.make(layout, layout.context.getText(R.string.close_message), 0)
                val tint = ColorStateList.valueOf(color)
                val snackbarView = snackbar.view
                // The red is applied both as background tint and as background colour.
                snackbarView.backgroundTintList = tint
                snackbarView.setBackgroundColor(color)
                snackbar.show()
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
