package app.home2

import app.duration.UnknownDurationBase
import io.reactivex.rxjava3.core.Observer as ButtonClickObserver
import managers.adapter.AdapterItem

data class HomePlaylistAdapterItem(
    val id: Long,
    val name: String,
    val image: String?,
    val itemSelectedObserver: ButtonClickObserver<Long>
) : UnknownDurationBase() {

    /**
     * Two HomePlaylistAdapterItems with the same id count as the same item; changes show up through
     * areContentsTheSame.
     */
    override fun isSameItem(item: AdapterItem): Boolean =
        item is HomePlaylistAdapterItem && item.id == id

    /**
     * Data-class equality also compares itemSelectedObserver.
     */
    override fun isContentSame(item: AdapterItem): Boolean =
        item == this
}
