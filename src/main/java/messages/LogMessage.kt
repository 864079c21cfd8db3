package messages

/**
 * A log message identified by its number.
 */
data class LogMessage(val id: Int)
