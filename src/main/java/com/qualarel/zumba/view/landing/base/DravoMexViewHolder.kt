/*
 * Fills one category row on each bind. The title comes from the category name. The image loads
 * into the background view, resized, center-cropped and with a placeholder drawable while loading.
 * A scale effect is added on touch, and each click is forwarded to the item. The views are found
 * lazily by id through bindView, so they resolve against itemView on first use.
 */
package com.qualarel.zumba.view.landing.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.zumba.R
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.ScaleTouchListener
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.jakewharton.rxbinding.view.RxView

class DravoMexViewHolder(private val imageLoader: ImageLoader,
                                itemView: View): BaseRxViewHolder<DravoMexAdapterItem>(itemView) {

    override fun bind(item: DravoMexAdapterItem) {
        super.bind(item)

        itemView.setOnTouchListener(ScaleTouchListener())

        title.text = item.category.name
        imageLoader.load(item.category.image)
                .resizeDimen(150, 150)
                .placeholder(R.drawable.playlist_placeholder_big)
                .centerCrop()
                .into(background)

        // Each click calls selectedCategory on the item bound in this call, which sends its
        // category to the presenter's subject. The subscription is kept in the base holder's
        // compositeSubscription.
        compositeSubscription.addAll(RxView.clicks(itemView).subscribe {
            item.selectedCategory()
        })
    }

    private val background by bindView<ImageView>(R.id.item_category_landing_background)
    private val title by bindView<TextView>(R.id.item_category_landing_title)
}
