/*
 * Binds a HeaderAdapterItem into a row by putting its text into the header_tv view; the !! makes
 * binding throw if the layout has no such view.
 */
package com.qualarel.zumba.shared.viewholder

import android.view.View
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.adapteritems.HeaderAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class HeaderViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<HeaderAdapterItem>(itemView) {

    override fun bind(item: HeaderAdapterItem) {
        itemView.findViewById<TextView>(R.id.header_tv)!!.setText(item.text)
    }
}
