/*
 * Pages through a map of trending songs to their added flags, building one card per song plus a
 * final "see all" card. binData stores the item and its map, then notifies the pager. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt after each bind. Song cards and the
 * see-all card pass their clicks to the bound item.
 */
package com.qualarel.zumba.view.playlist.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter

import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.utils.DateTimeUtils
import com.qualarel.zumba.utils.TextsHelper
import com.qualarel.zumba.utils.drawable

class TrendingPagerAdapter(private val inflater: LayoutInflater) : PagerAdapter() {

    /**
     * Set only by binData and read only from click listeners. Those listeners exist only when
     * count is above zero, which needs a bound, non-empty map.
     */
    private lateinit var item: TrendingSongsAdapterItem
    private var songsMap = HashMap<ZinMusic, Boolean>()

    fun binData(item: TrendingSongsAdapterItem) {
        this.item = item
        songsMap = item.trendingSongsMap
        notifyDataSetChanged()
    }

    // One extra page at the end for the "see all" card
    override fun getCount() = if (songsMap.isEmpty()) 0 else songsMap.size + 1

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With 3 songs, count is 4, so position 3 builds the see-all card and positions 0 to 2 are
        // songs.
        if (position == count - 1) {
            val view = inflater.inflate(R.layout.item_trending_top_ten, container, false)
            view.findViewById<CardView>(R.id.trending_top_ten_body)!!.setOnClickListener { item.seeAllClicked() }
            container.addView(view)
            return view
        } else {
            // Keys and values are listed in the same iteration order, so one index picks matching
            // entries from both lists. The bound map is a LinkedHashMap, so pages follow insertion
            // order.
            val music = songsMap.keys.toList()[position]
            val view = inflater.inflate(R.layout.item_trending_song, container, false)

            view.findViewById<TextView>(R.id.trending_bpm_tv)!!.text = view.resources.getString(R.string.bpm, music.bpm)
            view.findViewById<TextView>(R.id.trending_categories_tv)!!.text = TextsHelper.getCategoriesText(music.categories, music)
            view.findViewById<TextView>(R.id.trending_title_tv)!!.text = music.name
            view.findViewById<TextView>(R.id.trending_time_tv)!!.text = DateTimeUtils.getTrackTime(music.duration)

            val isAdded = songsMap.values.toList()[position]
            view.findViewById<ImageView>(R.id.trending_add_song_iv)!!.setImageDrawable(if (isAdded) view.context.drawable(R.drawable.ic_added)
            else view.context.drawable(R.drawable.ic_add_pink))
            view.setOnClickListener { item.addTrendingSongClicked(music) }

            container.addView(view)
            return view
        }
    }

    /**
     * Reporting every page as gone makes the pager destroy and re-instantiate all pages on
     * notifyDataSetChanged, so changed added flags show up.
     */
    override fun getItemPosition(obj: Any) = PagerAdapter.POSITION_NONE

}
