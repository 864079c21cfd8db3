/*
 * Header row for one MusicSource: all such rows match, and data-class equality makes two of them
 * the same when their sources are equal.
 */
package com.qualarel.zumba.shared.adapteritems

import com.qualarel.zumba.view.music.MusicSource
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

data class SearchHeaderAdapterItem(val searchHeader:MusicSource) : BaseNoIdAdapterItem() {
    override fun matches(item: BaseAdapterItem): Boolean = item is SearchHeaderAdapterItem

    override fun same(item: BaseAdapterItem): Boolean = item == this
}
