/*
 * Pairs a string key with a Long value that may be null.
 */
package app.dispatch5

data class Preference(
    val key: String,
    val value: Long?,
)
