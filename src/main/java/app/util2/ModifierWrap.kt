package app.util2

import androidx.compose.ui.Modifier

/**
 * Modifier helpers for screens that hand a caller's modifier on to their root layout.
 */
object ModifierWrap {
    /** A fresh chain that runs [modifier]'s elements in order. */
    fun wrapModifier(modifier: Modifier): Modifier = Modifier.then(modifier)
}
