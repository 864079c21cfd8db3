package app.either

/** The left side of an [Either], holding [value]. */
class Left<out V>(val value: V) : Either<V, Nothing>() {
    /**
     * Equality is by the held value only, so two Left(null) are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Left<*> && value == other.value
    /**
     * Null hashes to 0, in line with equals.
     */
    override fun hashCode(): Int = value?.hashCode() ?: 0
    override fun toString(): String = "Either.Left($value)"
}
