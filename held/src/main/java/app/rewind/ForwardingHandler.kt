package app.rewind

import app.list.ListItem
import app.search7.QueryChanged
import app.search7.SearchFieldFocusChanged

/**
 * Wraps each value in an event chosen by kind and forwards it; any kind other than 0 or 1 expects
 * a Boolean.
 */
class ForwardingHandler(
    val kind: Int,
    val delegate: (Any?) -> Unit
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val item = value as ListItem
                delegate(NavigationHelper(item))
            }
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
