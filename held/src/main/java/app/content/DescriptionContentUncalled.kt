/*
 * Holds a kind that is fixed by which constructor overload is used: the three-argument form gives
 * 0 and the five-argument form gives 1. Its invoke composes nothing for either kind.
 */
package app.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.ui.lambda.N2_2

class DescriptionContent {
    @JvmField val kind: Int

    constructor(style: pf.e_2, colors: pf.a_2, actions: N2_2) {
        kind = 0
    }

    constructor(style: pf.e_2, colors: pf.a_2, padding: pf.c_2, body: pf.b_2, footer: pf.d_2) {
        kind = 1
    }

    @Composable
    operator fun invoke(o: Any?, o1: Any?) {
        when (kind) {
            // The description renders nothing.
            0 -> {
                // The casts still run for kind 0, so a non-ColumnScope or non-String argument
                // fails here even though nothing is drawn.
                val scope = o as ColumnScope
                val description = o1 as String
            }
            // The funding renders nothing.
            else -> {}
        }
    }
}
