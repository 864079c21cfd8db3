package app.text

/**
 * Text of a possibly null string: a null string reads as empty.
 */
object NullSafeStrings {

    @JvmStatic
    fun orEmpty(text: String?): String = text ?: ""

    @JvmStatic
    fun nullSafe(text: String?): String = text ?: ""

    @JvmStatic
    fun toText(text: String?): String = text ?: ""

    @JvmStatic
    fun safe(text: String?): String = text ?: ""
}
