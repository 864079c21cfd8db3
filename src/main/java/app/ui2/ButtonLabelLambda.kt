/*
 * Draws text in a Text inside a RowScope. Both kind branches show the same text, and an arg1 that
 * is not a RowScope makes the cast throw.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabelLambda(
    val text: String,
    val kind: Int,
) {
    @Composable
    operator fun invoke(arg1: Any?) {
        when (kind) {
            0 -> {
                val scope = arg1 as RowScope
                val label = text
                Text(label)
            }

            else -> {
                val scope = arg1 as RowScope
                val modifier = text
                Text(modifier)
            }
        }
    }
}
