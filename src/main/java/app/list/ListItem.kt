package app.list

/**
 * An entry of a list screen; [itemId] is its stable key in the list.
 */
interface ListItem {
    val itemId: Any
}
