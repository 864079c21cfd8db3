package app.pose

/**
 * Holds the success value.
 */
data class Right(val b: Any?) : Either()
