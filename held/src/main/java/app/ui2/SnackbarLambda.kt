package app.ui2

import app.snackbar.SnackbarColors
import app.snackbar.SnackbarTheme
import app.theme.Palette
import app.ui.lambda.Z1_2
import compose.runtime.n_2
import tj.l

/**
 * It holds no state, so one shared instance serves every call.
 */
object SnackbarLambda : l<Any?, Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?) {
        val composable = arg1 as Z1_2
        val composer2 = arg2 as n_2
        val changed2 = (arg3 as Number).toInt()
        val dirty2 =
            if ((changed2 and 0x00000006) == 0) {
                changed2 or if (composer2.g(composable)) 0x00000004 else 0x00000002
            } else {
                changed2
            }
        if ((dirty2 and 0x00000013) == 0x00000012 && composer2.x()) {
            composer2.N()
            return
        }
        // Only ErrorSnackbarVisuals get errorContainer, and any other visuals type gets
        // primaryContainer. The content color is onContainer in both cases.
        val colors: SnackbarColors =
            if (composable.a is ErrorSnackbarVisuals) {
                SnackbarColors(Palette.errorContainer, Palette.onContainer)
            } else {
                SnackbarColors(Palette.primaryContainer, Palette.onContainer)
            }
        e0.b_2.a(
            SnackbarTheme.LocalColors.a(colors),
            m0.i_2.d(1983449106, JavascriptSource(composable, 1), composer2),
            composer2,
            56,
        )
    }
}
