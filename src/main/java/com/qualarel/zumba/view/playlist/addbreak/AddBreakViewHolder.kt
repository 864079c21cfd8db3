/*
 * Binds one break option in the add-break list. It draws the break value, highlights the option
 * when it is selected, and labels it "remove" when it is the chosen break or with a plural seconds
 * count otherwise. Each click sends the break value to the item's selectBreakObserver.
 */
package com.qualarel.zumba.view.playlist.addbreak

import android.view.View
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.qualarel.zumba.utils.drawable
import com.qualarel.zumba.widget.BreakProgress
import com.jakewharton.rxbinding.view.RxView

import android.view.ViewGroup

class AddBreakViewHolder(itemView: View) : BaseRxViewHolder<BreakAdapterItem>(itemView) {

    private val breakProgress: BreakProgress by bindView(R.id.item_break_progress)
    private val container: ViewGroup by bindView(R.id.item_break_container)
    private val secondsTv: TextView by bindView(R.id.item_break_seconds_tv)

    override fun bind(item: BreakAdapterItem) {
        super.bind(item)
        breakProgress.setBreak(item.breakValue, item.isChosen)

        // The background is reset to null for unselected items, because recycled holders may still
        // carry an earlier highlight.
        container.background = if (item.isSelected) context.drawable(R.drawable.break_selected) else null
        secondsTv.text =  if (item.isChosen) context.resources.getString(R.string.edit_track_bs_remove) else context.resources.getQuantityString(R.plurals.break_seconds, item.breakValue)
        // A click highlights the container at once, before any rebind, and then passes
        // item.breakValue on.
        compositeSubscription.add(RxView.clicks(container)
                .map{ item.breakValue }
                .doOnNext {_ ->
                    container.background = context.drawable(R.drawable.break_selected)
                }.subscribe(item.selectBreakObserver))
    }


}
