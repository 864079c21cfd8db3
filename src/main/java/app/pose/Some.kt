package app.pose

/**
 * Wraps a present value; value is never null.
 */
data class Some<T>(val value: T) : Option()
