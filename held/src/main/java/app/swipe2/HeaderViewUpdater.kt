package app.swipe2

import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.BlockableSwipeItemBinding
import rating.cache.UserRating
import app.ui.bind.ViewLayoutSubscriber
import viewutils.resolveString

/**
 * Mode picks the payload: 0 takes a UserRating, 1 a Boolean favorite flag, anything else an Int
 * count.
 */
internal class HeaderViewUpdater(
    @JvmField val holder: SpecialVariant,
    @JvmField val binding: BlockableSwipeItemBinding,
    @JvmField val mode: Int,
) : (Any?) -> Any {

    constructor(binding: BlockableSwipeItemBinding, holder: SpecialVariant) : this(holder, binding, 2)

    override fun invoke(param: Any?): Any {
        // Returned whenever nothing should be subscribed, including when view events are disabled.
        val empty = Li.c_2.a
        when (mode) {
            0 -> {
                param as UserRating
                val root = binding.content.ratingFooter.root as LinearLayout
                if (holder.viewEventsEnabled)
                    return Li.b_2(ViewLayoutSubscriber(root), 0)
                return empty
            }
            1 -> {
                val isFavorite = param as Boolean
                val trackName = binding.content.trackInfo.trackName as TextView
                // A subscription starts only for favorites while view events are enabled.
                if (holder.viewEventsEnabled && isFavorite)
                    return Li.b_2(ViewLayoutSubscriber(trackName), 0)
                return empty
            }
            else -> {
                // The count is turned into text before formatting; this mode subscribes nothing
                // and returns Unit.
                binding.content.countText.text = resolveString(holder, 2131886184, (param as Int).toString())
                return Unit
            }
        }
    }
}
