/*
 * Binds the show-more row: its text is set to the show-all string, and a click calls the item's
 * onItemClicked.
 */
package com.qualarel.zumba.view.search.tabs

import android.view.View
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.shared.adapteritems.ShowMoreAdapterItem
import com.jacekmarchwicki.universaladapter.ViewHolderManager

class ClickableTextViewHolder(itemView: View) : ViewHolderManager.BaseViewHolder<ShowMoreAdapterItem>(itemView) {

    override fun bind(item: ShowMoreAdapterItem) {
        itemView.findViewById<TextView>(R.id.search_show_more_tv)!!.run {
            text = itemView.resources.getString(R.string.search_show_all)
        }
        // Set on every bind, so a recycled holder replaces the previous item's listener.
        itemView.findViewById<TextView>(R.id.search_show_more_tv)!!.run {
            setOnClickListener { item.onItemClicked() }
        }
    }
}
