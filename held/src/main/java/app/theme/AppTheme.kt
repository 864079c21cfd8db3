package app.theme

import androidx.compose.runtime.Composable
import app.ui.lambda.E_2
import app.ui.lambda.N2_2
import app.ui.lambda.y0_2
import d0.p_2

/**
 * ProvideTheme wraps content in y0_2.b with the color scheme and typography declared below.
 */
object AppTheme {

    @Composable
    fun ProvideTheme(
        content: @Composable () -> Unit
    ) {
        y0_2.b(colorScheme, null, typography) {
            content()
        }
    }

    /**
     * Arguments are positional, so their order decides which color fills which slot. Reordering
     * changes the theme without any compile error. Palette.palette7 fills several slots.
     */
    val colorScheme: E_2 = E_2(
        Palette.palette0,
        Palette.palette7,
        p_2.k,
        p_2.f,
        p_2.c,
        Palette.palette3,
        Palette.palette7,
        p_2.m,
        p_2.g,
        Palette.palette6,
        Palette.palette13,
        p_2.s,
        p_2.h,
        Palette.palette12,
        Palette.palette7,
        Palette.palette11,
        Palette.palette7,
        p_2.r,
        Palette.palette7,
        Palette.palette0,
        p_2.d,
        p_2.b,
        Palette.palette16,
        Palette.palette7,
        p_2.a,
        p_2.e,
        p_2.i,
        p_2.j,
        p_2.l,
        p_2.n,
        p_2.q,
        p_2.o,
        p_2.p,
        Palette.palette10,
        Palette.palette12,
        Palette.palette12
    )

    /**
     * Positional like the color scheme. body3Regular, buttonBigMedium and buttonSmallMedium each
     * fill two slots.
     */
    val typography = N2_2(
        Typography.headline1Bold,
        Typography.headline2Bold,
        Typography.headline3Bold,
        Typography.headline4Bold,
        Typography.headline5Bold,
        Typography.headline6Bold,
        Typography.headline6Medium,
        Typography.buttonBigMedium,
        Typography.buttonSmallMedium,
        Typography.body2Regular,
        Typography.body3Regular,
        Typography.body3Regular,
        Typography.buttonBigMedium,
        Typography.buttonSmallMedium,
        Typography.lowEmphasisLinkMedium
    )

}
