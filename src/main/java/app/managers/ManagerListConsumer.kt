/*
 * Lets an RxJava stream of row lists drive a ManagerAdapter directly. Each list the stream emits
 * is handed to submitList, the same path that submitItems offers to direct callers.
 */
package app.managers

import io.reactivex.rxjava3.functions.Consumer
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerAdapter

class ManagerListConsumer(
    managers: List<AdapterDelegate>
) : ManagerAdapter(managers), Consumer<List<AdapterItem>> {
    override fun accept(items: List<AdapterItem>) {
        submitList(items)
    }

    /** Hands the rows to the list, as accept does. */
    fun submitItems(items: List<AdapterItem>) = submitList(items)
}
