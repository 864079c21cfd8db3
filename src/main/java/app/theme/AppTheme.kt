/*
 * Builds the app's single Material 3 theme: a fixed color scheme that mixes palette colors with
 * stock dark-scheme defaults, and a typography set taken from the app's own text styles.
 * ProvideTheme applies both to any composable content. It takes no dark-mode or dynamic-color
 * input, so every caller gets the same look.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import app.theme.PaletteColors as Palette

/**
 * ProvideTheme wraps content in MaterialTheme with the color scheme and typography declared below.
 */
object AppTheme {

    @Composable
    fun ProvideTheme(
        content: @Composable () -> Unit
    ) {
        MaterialTheme(colorScheme = colorScheme, typography = typography) {
            content()
        }
    }

    /**
     * Supplies every color role not given a palette color, so those roles follow the library's
     * stock dark scheme.
     */
    private val darkDefaults = darkColorScheme()

    /**
     * The arguments are positional, so their order alone decides which role each color fills, and
     * inserting or dropping one shifts every later color. palette7 fills six slots and palette12
     * fills three.
     */
    val colorScheme: ColorScheme = ColorScheme(
        Palette.palette0,
        Palette.palette7,
        darkDefaults.primaryContainer,
        darkDefaults.onPrimaryContainer,
        darkDefaults.inversePrimary,
        Palette.palette3,
        Palette.palette7,
        darkDefaults.secondaryContainer,
        darkDefaults.onSecondaryContainer,
        Palette.palette6,
        Palette.palette13,
        darkDefaults.tertiaryContainer,
        darkDefaults.onTertiaryContainer,
        Palette.palette12,
        Palette.palette7,
        Palette.palette11,
        Palette.palette7,
        darkDefaults.surfaceVariant,
        Palette.palette7,
        Palette.palette0,
        darkDefaults.inverseSurface,
        darkDefaults.inverseOnSurface,
        Palette.palette16,
        Palette.palette7,
        darkDefaults.errorContainer,
        darkDefaults.onErrorContainer,
        darkDefaults.outline,
        darkDefaults.outlineVariant,
        darkDefaults.scrim,
        darkDefaults.surfaceBright,
        darkDefaults.surfaceContainer,
        darkDefaults.surfaceContainerHigh,
        darkDefaults.surfaceContainerHighest,
        Palette.palette10,
        Palette.palette12,
        Palette.palette12
    )

    /**
     * Written fully qualified because Typography in this package names the app's own style holder.
     * The fifteen styles are also positional: body3Regular fills two adjacent slots, and
     * buttonBigMedium and buttonSmallMedium each appear twice.
     */
    val typography = androidx.compose.material3.Typography(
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
