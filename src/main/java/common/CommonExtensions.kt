package common

object CommonExtensions {
    /** [value] itself, or [None.INSTANCE] when it is null. */
    @JvmStatic
    fun toOptional(value: Any?): Any = value ?: None.INSTANCE
}
