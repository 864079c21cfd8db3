/*
 * Fills an error row's title, subtitle and button text from the bound CategoryError. Button taps
 * are routed through the item, which in the presenter reaches noAccessButtonClicked.
 */
package com.qualarel.zumba.view.categories.list

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder

class CategoryErrorViewHolder(itemView: View) : BaseRxViewHolder<CategoryErrorAdapterItem>(itemView) {

    override fun bind(item: CategoryErrorAdapterItem) {
        val categoryError = item.categoryError
        (itemView.findViewById<TextView>(R.id.empty_category_title) as TextView).text = categoryError.text
        (itemView.findViewById<TextView>(R.id.empty_category_subtitle) as TextView).text = categoryError.subText
        (itemView.findViewById<Button>(R.id.item_button) as Button).text = categoryError.ctaText
        (itemView.findViewById<Button>(R.id.item_button) as Button).setOnClickListener { item.onButtonClick() }
    }
}
