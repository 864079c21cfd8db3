/*
 * Shows one child category row with its name and media count. Taps on the row body are forwarded,
 * as the bound child category, to the observer that the adapter item carries.
 */
package com.qualarel.zumba.view.categories.list

import android.view.View
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.jakewharton.rxbinding.view.RxView
import rx.subscriptions.CompositeSubscription

class CategoriesListViewHolder(itemView: View) : BaseRxViewHolder<CategoriesListAdapterItem>(itemView) {

    private val itemTitle: TextView by bindView(R.id.category_title)
    private val itemCount: TextView by bindView(R.id.category_item_number)
    private val itemBody: View by bindView(R.id.category_item_body)

    override fun bind(item: CategoriesListAdapterItem) {
        val childCategory = item.childCategory
        itemTitle.text = childCategory.name
        itemCount.text = childCategory.mediaCount.toString()

        // Each bind assigns a fresh subscription to the inherited compositeSubscription, and map
        // drops the click event so the observer receives the bound category instead.
        compositeSubscription = CompositeSubscription(
                RxView.clicks(itemBody)
                        .map { item.childCategory }
                        .subscribe(item.categorySelectedObserver)
        )
    }
}
