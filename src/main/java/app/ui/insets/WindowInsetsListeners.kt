package app.ui.insets

import android.view.View
import androidx.core.view.ViewCompat

/** Removes the window-insets listener set on the view (e.g. a collapsing toolbar's own one). */
fun View.clearWindowInsetsListener() {
    ViewCompat.setOnApplyWindowInsetsListener(this, null)
}
