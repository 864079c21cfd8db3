package app.theme

import androidx.compose.ui.graphics.Color

/** The app's named Compose colours, over [PaletteColors]. */
object AppColors {
    /** The brand accent (pink): filled option buttons and badges. */
    val Accent: Color get() = PaletteColors.palette0

    /** Content drawn on [Accent] (white). */
    val OnAccent: Color get() = PaletteColors.palette7

    /** The dimming layer behind an expanded menu (black; callers set the alpha). */
    val Scrim: Color get() = PaletteColors.palette13

    /** The background behind a full-screen compose screen (black). */
    val screenBackground: Color get() = PaletteColors.palette13
}
