/*
 * Fills one video row from a VideoAdapterItem: name, spicy marker, duration, category text and
 * thumbnail. It also wires the row's clicks and favourite state to the item through Rx
 * subscriptions. Those subscriptions are collected in the inherited compositeSubscription, so
 * their lifetime is managed by BaseRxViewHolder.
 */
package com.qualarel.zumba.shared.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.extensions.setGone
import app.image.ImageLoader
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.DateTimeUtils
import com.qualarel.zumba.utils.TextsHelper
import com.qualarel.zumba.utils.drawable
import com.qualarel.zumba.view.video.allvideos.VideoAdapterItem
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

class VideoViewHolder(itemView: View, private val imageLoader: ImageLoader): BaseRxViewHolder<VideoAdapterItem>(itemView) {
    
    /**
     * super.bind runs before any subscription is added. Every later subscription refers to this
     * item.
     */
    override fun bind(item: VideoAdapterItem) {
        super.bind(item)
        val video = item.video
        val itemView = itemView
        itemView.findViewById<TextView>(R.id.track_item_name_tv)!!
                .text = video.name
        // The source icon is always hidden for video rows.
        itemView.findViewById<ImageView>(R.id.source_iv)!!
                .setGone()
        // A null drawable clears the icon on non-spicy videos instead of leaving whatever the view
        // last showed.
        itemView.findViewById<ImageView>(R.id.track_item_is_spicy)!!
                .setImageDrawable(
                        if (video.isSpicy) context.drawable(R.drawable.ic_spicy)
                        else null)
        // The displayed duration comes from DateTimeUtils.getTrackTime.
        itemView.findViewById<TextView>(R.id.video_item_time_tv)!!
                .text = DateTimeUtils.getTrackTime(video.duration)
        itemView.findViewById<TextView>(R.id.video_item_type_tv)!!
                .text = TextsHelper.getCategoriesTextVideo(video)
        imageLoader.load(item.video.thumbnailUrl)
                .resizeDimen(72, 48)
                .centerCrop()
                .into(itemView.findViewById<ImageView>(R.id.video_item_avatar_iv)!!)
        compositeSubscription.addAll(
                RxView.clicks(itemView.findViewById<ImageView>(R.id.video_item_more_iv)!!)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribe { item.showVideoOptions() },
                RxView.clicks(itemView.findViewById<LinearLayout>(R.id.video_item_body_ll)!!)
                        .subscribe { item.onVideoSelected() },
                item.isFavoriteObserver().subscribe { isFav ->
                    itemView.findViewById<ImageView>(R.id.track_item_is_fav)!!
                            .setImageDrawable(
                                    if (isFav) context.drawable(R.drawable.ic_fav_small)
                                    else null)
                },
                item.addedToFavsObservable
                        .filter { video -> video == item.video.mediaId }
                        .subscribe { AnimationHelper.animateFavs(itemView.findViewById<ImageView>(R.id.track_item_is_fav)!!) }
        )
    }}
