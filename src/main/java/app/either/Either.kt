package app.either

/**
 * The result of work that can fail: a [Left] holding the failure or a [Success] holding the value.
 */
sealed class Either<out L, out R> {
    /** True for a [Success]. */
    val isSuccess: Boolean get() = this is Success<*>

    /** The value of a [Success], null for a [Left]. */
    @Suppress("UNCHECKED_CAST")
    fun getOrNull(): R? = (this as? Success<R>)?.value
}
