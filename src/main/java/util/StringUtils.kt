package util

/**
 * Text helpers for the feedback models: joins the device maker and model into one name.
 */
object StringUtils {

    /** Joins the non-blank words with single spaces, e.g. "Google Pixel 8". */
    @JvmStatic
    fun joinWords(vararg words: String?): String = words.filterNot { it.isNullOrBlank() }.joinToString(" ")

    /** The maker and the model as one name. */
    @JvmStatic
    fun joinDeviceName(manufacturer: String?, model: String?): String = joinWords(manufacturer, model)
}
