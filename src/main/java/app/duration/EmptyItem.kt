package app.duration

import managers.adapter.AdapterItem

/**
 * The empty row at the top of a list (the header slot of the playlists and home lists): it has
 * no content of its own.
 */
object EmptyItem : BaseHeaderItem() {

    /** Since this is an object, any match is this same single instance. */
    override fun isSameItem(item: AdapterItem): Boolean = item is EmptyItem
}
