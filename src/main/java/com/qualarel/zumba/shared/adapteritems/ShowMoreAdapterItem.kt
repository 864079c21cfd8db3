/*
 * Row that forwards its MusicSource to the supplied Observer each time it is clicked.
 */
package com.qualarel.zumba.shared.adapteritems

import com.qualarel.zumba.view.music.MusicSource
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import rx.Observer

data class ShowMoreAdapterItem(private val searchHeader: MusicSource,
                               private val itemClickedObserver: Observer<MusicSource>
) : BaseNoIdAdapterItem() {

    override fun matches(item: BaseAdapterItem): Boolean = item is ShowMoreAdapterItem

    /**
     * Sources are compared by reference, not equals, so rows holding equal but distinct
     * MusicSource objects count as different.
     */
    override fun same(item: BaseAdapterItem): Boolean = searchHeader === (item as ShowMoreAdapterItem).searchHeader

    fun onItemClicked(){
        itemClickedObserver.onNext(searchHeader)
    }
}
