/*
 * Binds a DescriptionAdapterItem into a row: the header icon gets the item's drawable resource,
 * and the header text is the item's string resource, resolved through the item view's resources.
 */
package com.qualarel.zumba.shared.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.adapteritems.DescriptionAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class DescriptionViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<DescriptionAdapterItem>(itemView) {

    override fun bind(item: DescriptionAdapterItem) {
        itemView.findViewById<ImageView>(R.id.header_icon)!!.setImageResource(item.iconRes)
        // The !! makes binding throw if the inflated layout has no view with this id.
        itemView.findViewById<TextView>(R.id.header_tv)!!.setText(itemView.resources.getString(item.textRes))
    }
}
