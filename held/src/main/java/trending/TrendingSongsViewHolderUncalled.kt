/*
 * Shows trending songs as a horizontal pager inside one list row. One TrendingSongsPagerAdapter,
 * built from the row's context, is attached to the binding's container cast to ViewPager, and each
 * bind2 refills that adapter.
 */
package trending

import android.view.LayoutInflater
import androidx.viewpager.widget.ViewPager
import app.swipe2.BindableHolder
import app.ui.binding.ButtonTextBinding

/**
 * View holder for trending songs item.
 */
class TrendingSongsViewHolder(binding: ButtonTextBinding) : BindableHolder<TrendingSongsAdapterItem, ButtonTextBinding>(
    binding,
    1,
) {
  private val adapter: TrendingSongsPagerAdapter = TrendingSongsPagerAdapter(LayoutInflater.from(itemView.context))

  /**
   * The View pager
   */
  val viewPager = (binding.container as ViewPager).apply {
    this.adapter = this@TrendingSongsViewHolder.adapter
    offscreenPageLimit = 2

    clipToPadding = false
  }

  override fun bind2(item: TrendingSongsAdapterItem) {
    super.bind2(item)
    val previousScroll = viewPager.currentItem
    adapter.item = item
    adapter.songSelections = item.trendingSongsMap

    adapter.notifyDataSetChanged()
    // Reapplies the page read before the data swap so that rebinding keeps the row's position;
    // ViewPager clamps the index if fewer pages remain.
    viewPager.currentItem = previousScroll
  }
}
