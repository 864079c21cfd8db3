package app.items

/**
 * A row of a list; [getItemId] identifies the row across list updates.
 */
interface ListItem {
    fun getItemId(): Any
}
