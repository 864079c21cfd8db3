package app.either

/** The right side of an [Either], holding [value]. */
class Success<out V>(val value: V) : Either<Nothing, V>() {
    /**
     * Equality is by the held value only, so two Success(null) are equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is Success<*> && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = "Either.Success($value)"
}
