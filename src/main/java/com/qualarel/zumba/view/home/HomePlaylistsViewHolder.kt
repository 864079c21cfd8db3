/*
 * Fills a home playlist row with its item's name and image and turns taps on the row into a
 * selection. Each bind call sets a scaling touch listener, writes the name, starts an image load
 * and adds a click subscription to the base class's compositeSubscription.
 */
package com.qualarel.zumba.view.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.qualarel.zumba.R
import app.image.ImageLoader
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.ScaleTouchListener
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.jakewharton.rxbinding.view.RxView

class HomePlaylistsViewHolder(itemView: View,
                              private val imageLoader: ImageLoader) : BaseRxViewHolder<HomePlaylistAdapterItem>(itemView) {

    private val nameTv: TextView by bindView(R.id.item_home_playlist_name_tv)
    private val imageView: ImageView by bindView(R.id.item_home_playlist_image)

    override fun bind(item: HomePlaylistAdapterItem) {
        super.bind(item)
        itemView.setOnTouchListener(ScaleTouchListener())

        this.nameTv.text = item.playlist.name
        // The placeholder drawable shows until the image arrives, and the result is center-cropped
        // into the image view.
        imageLoader.load(item.playlist.image)
                .resizeDimen(150, 150)
                .placeholder(R.drawable.playlist_placeholder_big)
                .centerCrop()
                .into(imageView)

        // A click anywhere on the row calls selectItem, which passes the playlist id on. The
        // subscription is held in the base class's compositeSubscription, so its lifetime depends
        // on how that class handles the set.
        compositeSubscription.addAll(RxView.clicks(itemView)
                .subscribe { item.selectItem() })
    }

}
