package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/** Builds the [TextStyle] of one type-scale step for Java callers, which hold sizes as packed values. */
object TextStyleFactory {
    @JvmStatic
    @JvmName("create")
    fun create(size: TextUnit, weight: FontWeight, lineHeight: TextUnit): TextStyle =
        TextStyle(fontSize = size, fontWeight = weight, lineHeight = lineHeight)
}
