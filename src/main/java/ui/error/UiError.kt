package ui.error

/**
 * An error as a screen shows it: what went wrong, and how long to show it for, in milliseconds.
 */
data class UiError(
    val error: Any?,
    val duration: Long,
)
