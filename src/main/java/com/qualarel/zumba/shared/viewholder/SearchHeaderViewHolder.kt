/*
 * Binds a SearchHeaderAdapterItem by showing an icon and a label, both read from the item's
 * searchHeader: a drawable id for the icon and a string id for the text.
 */
package com.qualarel.zumba.shared.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.shared.adapteritems.SearchHeaderAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class SearchHeaderViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<SearchHeaderAdapterItem>(itemView) {

    override fun bind(item: SearchHeaderAdapterItem) {
        itemView.findViewById<ImageView>(R.id.search_header_icon)!!.apply {
            // Visibility is set on every bind, so the icon is shown whatever state a reused view
            // was left in.
            setVisible()
            setImageResource(item.searchHeader.drawableId)
        }
        itemView.findViewById<TextView>(R.id.search_header_tv)!!.setText(itemView.resources.getString(item.searchHeader.stringId))
    }
}
