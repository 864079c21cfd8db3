package app.volume

/**
 * Mapping function that converts an integer to a string.
 */
class IntToStringFunction : Function1<Int, String> {

    /**
     * Maps 7 to "7"; negative values keep their minus sign.
     */
    override fun invoke(value: Int): String = value.toString()

    companion object {
        val INSTANCE = IntToStringFunction()
    }
}
