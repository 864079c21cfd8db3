/*
 * Builds per-row reactions for a swipe item, chosen by mode. Mode 0 returns a Completable that
 * finishes after the rating footer's next global layout, but only while the holder has view events
 * enabled. Mode 1 does the same for the track name, and only when the value is true. Otherwise
 * both return an already-complete Completable. Mode 2, set by the two-argument constructor, writes
 * a count into the title and returns Unit.
 */
package app.swipe2

import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.BlockableSwipeItemBinding
import com.qualarel.zumba.R
import rating.cache.UserRating
import com.jakewharton.rxbinding4.view.globalLayouts
import app.ui3.getString
import io.reactivex.rxjava3.core.Completable

internal class HeaderViewUpdater(
    @JvmField val holder: BindableSwipeletViewHolder,
    @JvmField val binding: BlockableSwipeItemBinding,
    @JvmField val mode: Int,
) : (Any?) -> Any {

    constructor(binding: BlockableSwipeItemBinding, holder: BindableSwipeletViewHolder) : this(holder, binding, 2)

    override fun invoke(param: Any?): Any {
        val empty = Completable.complete()
        when (mode) {
            0 -> {
                param as UserRating
                val root = binding.content.ratingFooter.root
                if (holder.viewEventsEnabled)
                    // firstElement().ignoreElement() turns the layout stream into a Completable
                    // that ends on the first layout pass.
                    return root.globalLayouts().firstElement().ignoreElement()
                return empty
            }
            1 -> {
                val isFavorite = param as Boolean
                val trackName = binding.content.rating.trackName as TextView
                if (holder.viewEventsEnabled && isFavorite)
                    return trackName.globalLayouts().firstElement().ignoreElement()
                return empty
            }
            else -> {
                binding.content.title.text = holder.getString(R.string.header_count_format, (param as Int).toString())
                return Unit
            }
        }
    }
}
