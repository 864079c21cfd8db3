package app.adapter

import managers.adapter.AdapterItem

/**
 * A list row that wraps an adapter item; [getItemId] identifies the row across list updates
 * (paging diffing), [getAdapterItem] is the item the adapter binds.
 */
abstract class AdapterItemWrapper {
    abstract fun getItemId(): Any

    abstract fun getAdapterItem(): AdapterItem
}
