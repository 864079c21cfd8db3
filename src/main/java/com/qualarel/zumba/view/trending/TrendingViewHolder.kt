/*
 * Track row for the trending list that adds a rank number to the row TrackViewHolder binds.
 */
package com.qualarel.zumba.view.trending

import android.widget.TextView

import com.qualarel.zumba.R
import com.qualarel.zumba.shared.viewholder.TrackViewHolder
import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem

import android.view.View

class TrendingViewHolder(itemView: View): TrackViewHolder(itemView){

    override fun bind(item: TrackAdapterItem) {
        super.bind(item)
        // adapterPosition is 0-based, so the first row shows 1. If the holder has no position
        // (-1), the row shows 0.
        itemView.requireViewById<TextView>(R.id.track_item_count_id).text = "${adapterPosition + 1}"
    }

}
