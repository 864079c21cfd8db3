/*
 * Renders a version entry by casting the scope and text arguments and forwarding them, with all
 * six stored fields, to the composable lambda in f_2.b.
 */
package app.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.lambda.N2_2
import tf.f_2

class VersionContent(
    @JvmField val style: pf.e_2,
    @JvmField val colors: pf.a_2,
    @JvmField val actions: N2_2,
    @JvmField val padding: pf.c_2,
    @JvmField val body: pf.b_2,
    @JvmField val footer: pf.d_2
) {
    @Composable
    operator fun invoke(o: Any?, o1: Any?) {
        val scope = o as ColumnScope
        // Unlike the author content, there is no blank check, so an empty version string still
        // reaches the lambda.
        val version = o1 as String
        val lambda = f_2.b as @Composable (ColumnScope, String, pf.e_2, pf.a_2, N2_2, pf.c_2, pf.b_2, pf.d_2) -> Unit
        lambda(scope, version, style, colors, actions, padding, body, footer)
    }
}
