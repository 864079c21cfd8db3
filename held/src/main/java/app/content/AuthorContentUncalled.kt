/*
 * Renders an author entry inside a ColumnScope. It casts its two untyped arguments and forwards
 * them, with the stored style, colors and actions, to one of the composable lambdas held in f_2,
 * chosen by kind.
 */
package app.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.lambda.N2_2
import tf.f_2

class AuthorContent(
    @JvmField val style: pf.e_2,
    @JvmField val colors: pf.a_2,
    @JvmField val actions: N2_2,
    @JvmField val kind: Int
) {
    @Composable
    operator fun invoke(o: Any?, o1: Any?) {
        val scope = o as ColumnScope
        val text = o1 as String
        // Kind 0 always forwards, even for blank text. Any other kind skips the call for blank
        // text; for example, kind 1 with text "  " renders nothing.
        when (kind) {
            0 -> (f_2.a as @Composable (ColumnScope, String, pf.e_2, pf.a_2, N2_2) -> Unit)(scope, text, style, colors, actions)
            else -> {
                // A blank author is not shown.
                if (!text.isBlank()) {
                    (f_2.c as @Composable (ColumnScope, String, pf.e_2, pf.a_2, N2_2) -> Unit)(scope, text, style, colors, actions)
                }
            }
        }
    }
}
