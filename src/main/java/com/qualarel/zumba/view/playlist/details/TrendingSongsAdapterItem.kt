/*
 * List row carrying the trending songs with their added flags, and the Rx observers that receive
 * see-all and add-song clicks.
 */
package com.qualarel.zumba.view.playlist.details

import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.shared.adapteritems.BaseNoIdAdapterItem
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

import rx.Observer

data class TrendingSongsAdapterItem(val trendingSongsMap: LinkedHashMap<ZinMusic, Boolean>,
                                    private val trendingSeeAllClicked: Observer<Any>,
                                    private val addTrendingSongObserver: Observer<ZinMusic>) : BaseNoIdAdapterItem() {

    /**
     * Any two trending items count as one row. same compares all three properties through
     * data-class equals, so a changed map or observer triggers a rebind.
     */
    override fun matches(item: BaseAdapterItem): Boolean = item is TrendingSongsAdapterItem

    override fun same(item: BaseAdapterItem): Boolean = equals(item)

    fun seeAllClicked() {
        trendingSeeAllClicked.onNext(Any())
    }

    fun addTrendingSongClicked(zinMusic: ZinMusic){
        addTrendingSongObserver.onNext(zinMusic)
    }

}
