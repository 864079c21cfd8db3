/*
 * Binds one favourite video row: it fills text, icons and thumbnail from the item's video and
 * wires the row's click streams to the item's callbacks. Every Rx subscription goes into the base
 * class's compositeSubscription. Each findViewById uses !!, so a layout without one of these ids
 * throws during bind.
 */
package com.qualarel.zumba.view.video.favourite

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setGone
import app.image.ImageLoader
import com.qualarel.zumba.shared.viewholder.BaseRxViewHolder
import com.qualarel.zumba.utils.DateTimeUtils
import com.qualarel.zumba.utils.TextsHelper
import com.qualarel.zumba.utils.drawable
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.daimajia.swipe.SwipeLayout
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class FavouriteVideoViewHolder(itemView: View,
                                private val imageLoader: ImageLoader) : BaseRxViewHolder<VideoAdapterItem>(itemView) {

    override fun bind(item: VideoAdapterItem) {
        super.bind(item)

        val video = item.video

        // Favourite rows always hide the source icon, whatever the video holds.
        itemView.findViewById<ImageView>(R.id.source_iv)!!.setGone()
        itemView.findViewById<TextView>(R.id.track_item_name_tv)!!.text = video.name
        itemView.findViewById<TextView>(R.id.video_item_time_tv)!!.text = DateTimeUtils.getTrackTime(video.duration)
        itemView.findViewById<TextView>(R.id.video_item_type_tv)!!.text = TextsHelper.getCategoriesTextVideo(video)

        // A null drawable clears the icon, so a recycled row that showed a spicy video keeps no
        // icon.
        itemView.findViewById<ImageView>(R.id.track_item_is_spicy)!!
                .setImageDrawable(if (video.isSpicy) context.drawable(R.drawable.ic_spicy) else null)

        val imageLoad = imageLoader.load(item.video.thumbnailUrl)
                .resizeDimen(72, 48)
                .centerCrop()
        imageLoad.into(itemView.findViewById<ImageView>(R.id.video_item_avatar_iv)!!)

        // The fav icon subscription is the only one that reacts to state over time rather than to
        // clicks.
        compositeSubscription.addAll(
                // menu  click
                RxView.clicks(itemView.findViewById<ImageView>(R.id.video_item_more_iv)!!)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe { clicks -> item.showVideoOptions() },

                // item click
                RxView.clicks(itemView.findViewById<FrameLayout>(R.id.video_item_container)!!)
                        .subscribe { x -> item.onVideoSelected() },

                // fav click
                RxView.clicks(itemView.findViewById<ImageView>(R.id.video_item_add_remove_fav)!!)
                        .subscribe {
                            // The swipe layout is closed before the toggle, so the row does not
                            // stay swiped open.
                            itemView.findViewById<SwipeLayout>(R.id.item_swipe_layout)!!.close()
                            item.addRemoveFav()
                        },

                // fav top image
                item.isFavoriteObserver()
                        .subscribe {
                            // A false value clears the image instead of showing an empty-heart
                            // icon.
                            itemView.findViewById<ImageView>(R.id.track_item_is_fav)!!
                                    .setImageDrawable(if (it) context.drawable(R.drawable.ic_fav_small) else null)
                        }
        )
    }
}
