package text

/**
 * A null text becomes "".
 */
fun safeText(text: String?): String = text ?: ""
