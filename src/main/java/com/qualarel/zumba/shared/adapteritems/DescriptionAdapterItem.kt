/*
 * Adapter row that holds one drawable resource id and one string resource id.
 */
package com.qualarel.zumba.shared.adapteritems

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.jacekmarchwicki.universaladapter.BaseAdapterItem

data class DescriptionAdapterItem(
        @DrawableRes val iconRes: Int,
        @StringRes val textRes: Int)
    : BaseNoIdAdapterItem() {

    override fun matches(item: BaseAdapterItem): Boolean {
        return item is DescriptionAdapterItem
    }

    /**
     * The cast is unchecked, so this expects matches to have accepted item first; two rows are the
     * same only when both resource ids are equal.
     */
    override fun same(item: BaseAdapterItem): Boolean {
        return textRes == (item as DescriptionAdapterItem).textRes &&
                iconRes == item.iconRes
    }

}
