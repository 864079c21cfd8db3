/*
 * Recycler adapter that supplies fast-scroll section labels. When shouldShowIndicator is true and
 * the item at a position is an AddSongAdapterItem with section info, its section title is
 * returned; in every other case the label is an empty string.
 */
package com.qualarel.zumba.view.addsongs

import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.jacekmarchwicki.universaladapter.ViewHolderManager
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

class AddSongsAdapter(managers: List<ViewHolderManager>) : RxUniversalSwipeAdapter(managers), FastScrollRecyclerView.SectionedAdapter {

    var shouldShowIndicator: Boolean = false
    private val empty: String = ""

    override fun getSectionName(position: Int): String {
        if (shouldShowIndicator) {
            val item = getItemAtPosition(position)
            if (item is AddSongAdapterItem) {
                item.sectionInfo?.sectionTitle?.let { return it }
            }
        }
        return empty
    }
}
