/*
 * Chooses snackbar colours by whether arg1's a is an ErrorSnackbarVisuals: the error container if
 * so, the primary container otherwise, each with the same content colour. Both are provided
 * through SnackbarTheme.LocalColors around JavascriptSource(arg1, 1).
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.snackbar.SnackbarColors
import app.snackbar.SnackbarTheme
import app.theme.Palette
import app.ui.lambda.Z1_2

object SnackbarLambda {
    @Composable
    operator fun invoke(arg1: Any?) {
        val composable = arg1 as Z1_2
        val colors: SnackbarColors =
            if (composable.a is ErrorSnackbarVisuals) {
                SnackbarColors(Palette.errorContainer, Palette.onContainer)
            } else {
                SnackbarColors(Palette.primaryContainer, Palette.onContainer)
            }
        CompositionLocalProvider(SnackbarTheme.LocalColors provides colors) { JavascriptSource(composable, 1)() }
    }
}
