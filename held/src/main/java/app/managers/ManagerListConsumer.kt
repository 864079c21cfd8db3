package app.managers

import functions.ItemConsumer
import managers.adapter.ManagerAdapter

/**
 * Lets a ManagerAdapter be fed as an ItemConsumer. Each accepted list goes straight to
 * submitItems.
 */
class ManagerListConsumer<T>(
    managers: List<T>
) : ManagerAdapter<T>(managers), ItemConsumer<List<T>> {
    override fun accept(items: List<T>) {
        submitItems(items)
    }
}
