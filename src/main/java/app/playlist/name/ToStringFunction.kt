/*
 * Turns any CharSequence, such as editable input text, into a plain String.
 */
package app.playlist.name

object ToStringFunction : (CharSequence) -> String {
    override fun invoke(text: CharSequence): String = text.toString()
}
