package text

/** Joins strings end to end; a null part is written as "null", as string concatenation does. */
object TextJoiner {
    @JvmStatic
    fun join(vararg parts: String?): String {
        val builder = StringBuilder()
        for (part in parts) builder.append(part)
        return builder.toString()
    }
}
