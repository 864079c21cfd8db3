/*
 * Caps each edited TextFieldValue at limit characters and stores it, calling onValueChange only
 * when the capped text differs from the stored text.
 */
package app.compose.lambda

import androidx.compose.ui.text.input.TextFieldValue

class TextChangeHandler(
    private val limit: Int,
    private val textState: androidx.compose.runtime.MutableState<Any?>,
    private val onValueChange: (String) -> Unit
) : (Any?) -> Any? {

    override fun invoke(newValue: Any?): Any? {
        newValue as TextFieldValue


        val text = newValue.text
        val limited = text.take(limit)
        val state = textState
        // For example, with limit 3, stored "abc" and typed "abcd", the text is capped to "abc",
        // so there is no callback.
        if (limited != (state.value as TextFieldValue).text) onValueChange(limited)

        state.value = newValue.copy(text = limited)
        return Unit
    }
}
