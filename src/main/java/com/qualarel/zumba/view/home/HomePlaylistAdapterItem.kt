/*
 * Wraps one playlist as a home-screen list row that reports the playlist id to the observer it was
 * built with when the row is selected.
 */
package com.qualarel.zumba.view.home

import com.qualarel.zumba.api.model.SimplePlaylist
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import rx.Observer

data class HomePlaylistAdapterItem(private val itemSelectedObserver: Observer<Long>,
                                   val playlist: SimplePlaylist) : BaseNoIdAdapterItem() {
    /**
     * Data-class equality compares both the observer and the playlist, so a row with changed
     * playlist fields counts as changed content.
     */
    override fun same(item: BaseAdapterItem): Boolean = item.equals(this)

    /**
     * Two playlist items with the same playlist id count as the same entry.
     */
    override fun matches(item: BaseAdapterItem): Boolean = item is HomePlaylistAdapterItem && item.playlist.id == playlist.id

    /**
     * Sends this playlist's id to the observer passed in, such as the presenter's selection
     * subject.
     */
    fun selectItem() {
        itemSelectedObserver.onNext(playlist.id)
    }
}
