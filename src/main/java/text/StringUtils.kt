package text

/** String building helpers. */
object StringUtils {
    /** A builder holding [first] followed by [second], ready for more appends. */
    @JvmStatic
    fun startBuilder(first: String?, second: String?): StringBuilder =
        StringBuilder().append(first).append(second)
}
