/*
 * Shows an action item's label and forwards taps on the whole row to that item's observer, with a
 * scaling touch listener attached.
 */
package com.qualarel.zumba.view.home

import android.view.View
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.ScaleTouchListener
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.jakewharton.rxbinding.view.RxView

class HomeActionViewHolder(itemView: View) : BaseRxViewHolder<HomeActionAdapterItem>(itemView) {
    override fun bind(item: HomeActionAdapterItem) {
        super.bind(item)

        itemView.setOnTouchListener(ScaleTouchListener())
        textTv.text = item.name

        // The click subscription joins compositeSubscription, so its lifetime follows whatever the
        // base class does with that composite.
        compositeSubscription.addAll(
                RxView.clicks(itemView).subscribe(item.actionObserver)
        )
    }

    private val textTv: TextView by bindView(R.id.item_home_action_tv)
}
