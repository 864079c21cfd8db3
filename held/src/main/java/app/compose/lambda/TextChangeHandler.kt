package app.compose.lambda

class TextChangeHandler(
    private val limit: Int,
    private val textState: androidx.compose.runtime.MutableState<Any?>,
    private val onValueChange: (String) -> Unit
) : (Any?) -> Any? {

    override fun invoke(newValue: Any?): Any? {
        newValue as f1.u_2


        val text = newValue.a.b
        val limited = kotlin.text.z_2.w(limit, text)
        val state = textState
        // onValueChange fires only when the limited text differs from the stored text. textState
        // is updated either way.
        if (limited != (state.value as f1.u_2).a.b) onValueChange(limited)

        state.value = f1.u_2.b(newValue, limited, 0L, 6)
        return Unit
    }
}
