/*
 * Supplies the view holders of a category landing list: each delegate claims its items by type in
 * accepts and inflates its own holder. The placeholder and the category tile share one layout, and
 * the category holder reaches the fragment's image loader as an inner class. LandingLoadingItem is
 * the item the loading delegate claims.
 */
package app.dravomex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.duration.UnknownDurationBase
import com.qualarel.zumba.R
import databinding.LoadingBinding
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder

/** The tile shown in place of the categories while none is known yet. */
class LandingSingletonAdapterDelegate : AdapterDelegate {
    override fun accepts(item: AdapterItem): Boolean = item is LandingSingletonItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder =
        PlaceholderTileHolder(inflater.inflate(R.layout.item_category_landing, parent, false))

    private class PlaceholderTileHolder(view: View) : ManagerViewHolder(view) {
        override fun bind(item: AdapterItem) {
            // Clears the title so that only the placeholder image stands in for categories that
            // are not known yet.
            itemView.findViewById<TextView>(R.id.item_category_landing_title)!!.text = null
            itemView.findViewById<ImageView>(R.id.item_category_landing_background)!!
                .setImageResource(R.drawable.playlist_placeholder_big)
        }
    }
}

/**
 * A category tile: the category's name over its image, loaded with the fragment's image loader; a
 * click reports the category to the item's selectedCategory.
 */
class DravoMexAdapterDelegate(private val fragment: BaseLandingFragment<*>) : AdapterDelegate {
    override fun accepts(item: AdapterItem): Boolean = item is DravoMexAdapterItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder =
        CategoryTileHolder(inflater.inflate(R.layout.item_category_landing, parent, false))

    private inner class CategoryTileHolder(view: View) : ManagerViewHolder(view) {
        private val background: ImageView = view.findViewById<ImageView>(R.id.item_category_landing_background)!!
        private val title: TextView = view.findViewById<TextView>(R.id.item_category_landing_title)!!

        override fun bind(item: AdapterItem) {
            item as DravoMexAdapterItem
            title.text = item.category.name
            // The image is requested again on every bind; the placeholder drawable shows until it
            // loads, and centerCrop fills the background view.
            fragment.languageManager.load(item.category.image)
                .resizeDimen(150, 150)
                .placeholder(R.drawable.playlist_placeholder_big)
                .centerCrop()
                .into(background)
            // Set on every bind with the bound item, so a reused holder reports the category it
            // now shows to that item's selectedCategory subject.
            itemView.setOnClickListener { item.selectedCategory.onNext(item.category) }
        }

        override fun onRecycled() {
            // Drops the listener so a recycled row no longer holds or reports its old item.
            itemView.setOnClickListener(null)
        }
    }
}

/** The row shown while the landing's lists load. */
class LoadingAdapterDelegate : AdapterDelegate {
    override fun accepts(item: AdapterItem): Boolean = item is LandingLoadingItem

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder =
        LoadingHolder(LoadingBinding.inflate(inflater, parent, false).root)

    private class LoadingHolder(view: View) : ManagerViewHolder(view) {
        // The loading row is static, so nothing changes from item to item.
        override fun bind(item: AdapterItem) = Unit
    }
}

/** The loading row of a landing list. */
object LandingLoadingItem : UnknownDurationBase() {
    /**
     * As a single object, every loading row is the same item with the same content, so a list diff
     * never rebinds it.
     */
    override fun isSameItem(item: AdapterItem): Boolean = item is LandingLoadingItem

    override fun isContentSame(item: AdapterItem): Boolean = item is LandingLoadingItem
}
