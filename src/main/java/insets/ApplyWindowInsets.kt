package insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the system bars' insets to [block] on every insets pass (the sound effect screen pads its root left and right,
 * its timer container at the top and its buttons at the bottom with them). The insets pass on to the children unchanged.
 */
fun View.applyWindowInsets(block: (view: View, insets: Insets) -> Unit) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        block(view, windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()))
        windowInsets
    }
    ViewCompat.requestApplyInsets(this)
}
