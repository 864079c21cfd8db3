package app.theme

/** The font weights the app's text styles are built with; [value] is the Compose weight. */
enum class FontWeight(val value: androidx.compose.ui.text.font.FontWeight) {
    REGULAR(androidx.compose.ui.text.font.FontWeight.Normal),
    MEDIUM(androidx.compose.ui.text.font.FontWeight.Medium),
    BOLD(androidx.compose.ui.text.font.FontWeight.Bold),
}

typealias AppFontWeight = FontWeight
