/*
 * Supplies ViewPager pages from a list of Featured items. bindData() returns an action that
 * replaces the list and refreshes the pager. instantiateItem() inflates one page per item, loads
 * its image, fills in the tag, title and description, and forwards clicks on linked items to the
 * registered listener. isImageResizable picks the image size and is read each time a page is
 * built.
 */
package com.qualarel.zumba.carousel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.Featured
import app.image.ImageLoader
import com.google.common.base.Strings

import javax.inject.Inject

import rx.functions.Action1

open class FeaturedPagerAdapter @Inject constructor(private val inflater: LayoutInflater,
                                                    private val imageLoader: ImageLoader) : PagerAdapter() {

    private var list: List<Featured> = ArrayList()
    private var listener: OnItemClickListener? = null

    var isImageResizable = false

    fun register(listener: OnItemClickListener?) {
        this.listener = listener
    }

    fun bindData(): Action1<List<Featured>> {
        return Action1<List<Featured>> { list ->
            this.list = list
            notifyDataSetChanged()
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged() rebuild all pages, so a new list
     * from bindData() replaces the stale views.
     */
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val featured = list[position]
        val itemView = inflater.inflate(R.layout.featured_pager_item, container, false)

        val tagView = itemView.findViewById<TextView>(R.id.carousel_item_tag)!!
        val titleView = itemView.findViewById<TextView>(R.id.carousel_item_title)!!
        val contentView = itemView.findViewById<TextView>(R.id.carousel_item_content)!!
        val link = featured.link

        val backgroundView = itemView.findViewById<ImageView>(R.id.carousel_background)!!

        // Resizable images get 700 by 700, others 600 by 400, before the center crop.
        val widthPixels = if(isImageResizable) 700 else 600
        val heightPixels = if (isImageResizable) 700 else 400

        imageLoader.load(featured.image)
                .resizeDimen(widthPixels, heightPixels)
                .centerCrop()
                .into(backgroundView)

        // INVISIBLE rather than GONE keeps the tag's space, so an empty tag doesn't shift the
        // title.
        tagView.visibility = if (Strings.isNullOrEmpty(featured.tag)) View.INVISIBLE else View.VISIBLE
        tagView.text = featured.tag
        titleView.text = featured.title
        contentView.text = featured.description

        itemView.setOnClickListener {
            // The listener is read at click time, so a later register() call still takes effect. A
            // null link or a missing listener makes the click do nothing.
            val listener = this.listener
            if(listener != null && link != null) listener.onClick(link)
        }

        container.addView(itemView)
        return itemView
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page object is the inflated view itself, as returned by instantiateItem().
        return view === obj
    }

    interface OnItemClickListener {
        fun onClick(link: String)
    }
}
