/*
 * Supplies one adapter delegate per integer viewType. accepts tests an item against the class that
 * viewType expects. createViewHolder inflates the matching binding and wraps it in a view holder.
 * Both when expressions use the keys 0 to 8 with a shared fallback, so adding or changing a type
 * means editing both in step.
 */
package app.video.presenter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.category2.CategoryItem
import app.category2.CategoryViewHolder
import app.duration.BaseAdapterItem
import app.duration.BaseHeaderItem
import app.duration.ImageTextItem as DurationItem
import app.music.adapter.AdapterItemBinder
import app.playback2.SeparatorItem
import app.playback2.UnavailableVideoItem
import app.playback2.VideoPlaylistHeaderItem
import app.swipe2.PlaceholderViewHolder
import app.swipe2.Swipable
import app.ui.binding.BlockableSwipeItemBinding
import app.ui.binding.ButtonTextBinding
import com.qualarel.zumba.databinding.ImageTextBinding as FrameIconBinding
import app.ui.binding.FrameTitleBinding
import app.ui.binding.FrameVariantBinding
import app.ui.binding.LinearTextBinding
import app.ui.binding.LinearVariantBinding
import app.ui.binding.SwipeListItemBinding
import app.videoitem.ContentViewHolder
import com.qualarel.zumba.R
import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder
import app.music3.MusicViewHolder

/** [viewType] selects which item type this delegate matches and which view holder it creates. */
class ItemViewTypeFactory(val viewType: Int) : AdapterDelegate {
    override fun accepts(baseAdapterItem: AdapterItem): Boolean = when (viewType) {
        0 -> baseAdapterItem is CategoryItem
        // Types 1, 7, 8 and every value outside 0 to 8 use the same BaseHeaderItem test, so they
        // differ only in the holder createViewHolder builds.
        1 -> baseAdapterItem is BaseHeaderItem
        2 -> baseAdapterItem is VideoPlaylistHeaderItem
        3 -> baseAdapterItem is UnavailableVideoItem
        4 -> baseAdapterItem is SeparatorItem
        5 -> baseAdapterItem is BaseAdapterItem
        6 -> baseAdapterItem is DurationItem
        7 -> baseAdapterItem is BaseHeaderItem
        8 -> baseAdapterItem is BaseHeaderItem
        else -> baseAdapterItem is BaseHeaderItem
    }

    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): ManagerViewHolder = when (viewType) {
        0 -> CategoryViewHolder(FrameTitleBinding.inflate(inflater, parent))
        1 -> PlaceholderViewHolder(
            FrameVariantBinding.inflate(inflater, parent)
        )
        // The event layout is inflated without attaching it to parent and then bound, leaving the
        // adapter to add the view.
        2 -> AdapterItemBinder(
            LinearTextBinding.bind(inflater.inflate(R.layout.adapter_event,
                parent, false)), 7)
        3 -> ContentViewHolder(SwipeListItemBinding.inflate(inflater, parent))
        // The label is set once when the holder is created, so every separator holder shows the
        // same upcoming-separator text.
        4 -> {
            val binding = ButtonTextBinding.inflate(inflater, parent)
            val holder = AdapterItemBinder(binding, 6)
            (binding.view as TextView).setText(R.string.videoplaylist_separator_upcoming)
            holder
        }
        // The swipe shows the white swipe icon on the blue colour.
        5 -> MusicViewHolder(BlockableSwipeItemBinding
            .inflate(inflater, parent, false), Swipable(R.drawable.material_ic_swipe_white, R
            .color.blue), 1)
        // The duration item is bound from the left-separator-with-duration layout rather than an
        // inflate helper.
        6 -> AdapterItemBinder(FrameIconBinding
            .bind(inflater.inflate(R.layout.adapter_left_separator_with_duration, parent, false)), 8)
        // Type 7 is the only header type that uses the linear variant layout; 1, 8 and the
        // fallback use the frame variant.
        7 -> PlaceholderViewHolder(LinearVariantBinding.inflate(inflater, parent))
        8 -> PlaceholderViewHolder(FrameVariantBinding.inflate(inflater, parent))
        else -> PlaceholderViewHolder(FrameVariantBinding.inflate(inflater, parent))
    }
}
