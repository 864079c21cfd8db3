/*
 * Supplies the app's text styles to composables through a composition local whose default is an
 * AppTypography built from the shared Typography styles. A subtree can provide a different
 * AppTypography to override any of them.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The text styles that composables read through [LocalTypography]; by default the shared [Typography] styles. */
class AppTypography(
    val headline1Bold: TextStyle = Typography.headline1Bold,
    val headline2Bold: TextStyle = Typography.headline2Bold,
    val headline4Bold: TextStyle = Typography.headline4Bold,
    val headline5Medium: TextStyle = Typography.headline5Medium,
    val headline6Bold: TextStyle = Typography.headline6Bold,
    val headline7Medium: TextStyle = Typography.headline7Medium,
    val body3Regular: TextStyle = Typography.body3Regular,
    val caption: TextStyle = Typography.body5Regular,
)

/**
 * Being static, replacing the provided value recomposes the whole provided subtree rather than
 * tracking readers. The lambda's default applies wherever no value is provided.
 */
val LocalTypography = staticCompositionLocalOf { AppTypography() }
