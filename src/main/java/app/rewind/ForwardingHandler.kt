package app.rewind

import app.search7.QueryChanged
import app.search7.SearchFieldFocusChanged

/**
 * Wraps each value in an event chosen by kind and forwards it; any kind other than 1 expects a
 * Boolean. No caller builds kind 0 (a list item event whose type exists nowhere).
 */
class ForwardingHandler(
    val kind: Int,
    val delegate: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                val query = value as String
                delegate(QueryChanged(query))
            }
            else -> {
                val isFocused = value as Boolean
                delegate(SearchFieldFocusChanged(isFocused))
            }
        }
    }
}
