/*
 * Exposes the Palette colours as Compose Color values, numbered in Palette's declaration order,
 * plus a few role names that reuse the same colours. Each property converts its Palette value on
 * every read.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Compose [Color] view of [Palette], indexed in the order Palette declares its named colours.
 */
object PaletteColors {
    /**
     * The getter builds a new Color from Palette's value on each read rather than caching one.
     * toULong() is taken as Color's packed value as it stands.
     */
    val palette0: Color get() = Color(Palette.pink.toULong())
    val palette1: Color get() = Color(Palette.lightPink.toULong())
    val palette2: Color get() = Color(Palette.darkPink.toULong())
    val palette3: Color get() = Color(Palette.lime.toULong())
    val palette4: Color get() = Color(Palette.lightGreen.toULong())
    val palette5: Color get() = Color(Palette.darkGreen.toULong())
    val palette6: Color get() = Color(Palette.paleYellow.toULong())
    val palette7: Color get() = Color(Palette.white.toULong())
    /**
     * palette8 to palette13 run from light grey to black, in Palette's declaration order.
     */
    val palette8: Color get() = Color(Palette.lightGrey.toULong())
    val palette9: Color get() = Color(Palette.grey.toULong())
    val palette10: Color get() = Color(Palette.darkGrey.toULong())
    val palette11: Color get() = Color(Palette.darkerGrey.toULong())
    val palette12: Color get() = Color(Palette.darkestGrey.toULong())
    val palette13: Color get() = Color(Palette.black.toULong())
    val palette14: Color get() = Color(Palette.white75.toULong())
    val palette15: Color get() = Color(Palette.white50.toULong())
    val palette16: Color get() = Color(Palette.red.toULong())
    /**
     * Same source as palette11 (darkerGrey), so the two always match; label2 likewise matches
     * palette8 (lightGrey).
     */
    val headerBackground: Color get() = Color(Palette.darkerGrey.toULong())
    val label2: Color get() = Color(Palette.lightGrey.toULong())
    /** The highlight colour (the current onboarding page's dot). */
    val accent: Color get() = Color(Palette.pink.toULong())
    /** Text on the dark screens. */
    val textPrimary: Color get() = Color(Palette.white.toULong())
}
