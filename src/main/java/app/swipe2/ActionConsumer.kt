/*
 * Adapts a stored target to an RxJava Consumer, with kind choosing how each emitted value is
 * handled. Every kind except 21 casts the target to a one-argument function and passes the value
 * to it. Kind 21 treats the target as a PdfViewerActivity, ignores the value and shows an error
 * snackbar instead. A target that does not match its kind fails with ClassCastException on the
 * first emission, not at construction.
 */
package app.swipe2

import android.content.res.ColorStateList
import com.qualarel.zumba.R
import com.qualarel.zumba.view.webview.PdfViewerActivity
import io.reactivex.rxjava3.functions.Consumer
import androidx.core.content.ContextCompat

internal class ActionConsumer(@JvmField val target: Any, @JvmField val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            // Kinds 0 and 1 accept a function with a result, and accept discards that result.
            0 -> (target as (Any?) -> Any?).invoke(value)
            1 -> (target as (Any?) -> Any?).invoke(value)
            2 -> (target as (Any?) -> Unit).invoke(value)
            3 -> (target as (Any?) -> Unit).invoke(value)
            4 -> (target as (Any?) -> Unit).invoke(value)
            5 -> (target as (Any?) -> Unit).invoke(value)
            6 -> (target as (Any?) -> Unit).invoke(value)
            7 -> (target as (Any?) -> Unit).invoke(value)
            8 -> (target as (Any?) -> Unit).invoke(value)
            9 -> (target as (Any?) -> Unit).invoke(value)
            10 -> (target as (Any?) -> Unit).invoke(value)
            11 -> (target as (Any?) -> Unit).invoke(value)
            12 -> (target as (Any?) -> Unit).invoke(value)
            13 -> (target as (Any?) -> Unit).invoke(value)
            14 -> (target as (Any?) -> Unit).invoke(value)
            15 -> (target as (Any?) -> Unit).invoke(value)
            16 -> (target as (Any?) -> Unit).invoke(value)
            17 -> (target as (Any?) -> Unit).invoke(value)
            18 -> (target as (Any?) -> Unit).invoke(value)
            19 -> (target as (Any?) -> Unit).invoke(value)
            20 -> (target as (Any?) -> Unit).invoke(value)
            21 -> {
                // Shows a tinted error snackbar over the PDF viewer.
                val container = (target as PdfViewerActivity).requireViewById<android.view.View>(android.R.id.content)
                val color = ContextCompat.getColor(container.context, R.color.error_snackbar_background)
                val text = container.context.getText(R.string.pdf_load_error)
                // The snackbar is anchored to the activity's content root, so it appears over
                // whatever the viewer is showing.
                val snackbar = com.google.android.material.snackbar.Snackbar.make(container, text, 0)
                val colorStateList = ColorStateList.valueOf(color)
                val snackbarView = snackbar.view
                snackbarView.backgroundTintList = colorStateList
                snackbarView.setBackgroundColor(color)
                snackbar.show()
            }
            else -> (target as (Any?) -> Unit).invoke(value)
        }
    }
}
