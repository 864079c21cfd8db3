/*
 * Builds one pager page per Featured item by inflating a view that shows the item's tag, title,
 * description and image, and wires its click to send the item's link. Pages are added to and
 * removed from the container directly. Because getItemPosition reports every page as
 * POSITION_NONE, each notifyDataSetChanged after items is replaced rebuilds all pages.
 */
package app.featured

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.image.ImageLoader
import app.reference.ProgressEmitter
import com.qualarel.zumba.R
import com.qualarel.zumba.api.model.Featured
import kotlin.math.max

class FeaturedPagerAdapter(private val inflater: LayoutInflater,
                           private val imageLoader: ImageLoader,) : PagerAdapter() {

    var items : List<Featured> = ArrayList()
    var clickEmitter: ProgressEmitter? = null

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val featured = items[position]

        val v = inflater.inflate(R.layout.featured_item_adapter, container, false)

        val tag = v.requireViewById<TextView>(R.id.tag)
        val name = v.requireViewById<TextView>(R.id.name)
        val location = v.requireViewById<TextView>(R.id.location)
        val link = featured.link

        val image = v.requireViewById<ImageView>(R.id.image)

        imageLoader.setUrl(featured.image)
        v.resources.run {
            // Width 0 is passed with a height of a third of the screen, but never below the
            // minimum item height, so a 1920-pixel-high display gives 640 unless the dimension is
            // larger. This is the same height FeaturedViewBinder gives the pager.
            imageLoader.setSize(0,
                    max(getDimensionPixelSize(R.dimen.featured_item_min_height),
                            displayMetrics.heightPixels / 3))
        }
        imageLoader.load(image)

        // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift for items
        // without a tag.
        tag.visibility = if(featured.tag.isEmpty()) View.INVISIBLE else View.VISIBLE
        tag.text = featured.tag

        name.text = featured.title
        location.text = featured.description

        v.setOnClickListener(FeaturedClickListener(0, this, link))
        container.addView(v)
        return v
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
