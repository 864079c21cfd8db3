/*
 * Turns an integer view type into a view holder. Each handled type inflates a layout, either by
 * hand or through a binding's inflate helper, then wraps the root and child views in a binding and
 * hands that binding to a holder or binder class. The hand-built cases look up each required child
 * with UiUtils.findDescendantById in a fixed order and throw as soon as one is absent. The type is
 * read from the factory's type property, and any value without a branch yields null. A second
 * function reports whether an adapter item fits a given type.
 */
package app.dispatch3
import app.duration.FooterItem

import app.ui.binding.BreakBinding
import app.ui.binding.CardTitleBinding
import app.ui.binding.ItemFourViewBinding
import app.ui.binding.ItemStatsBinding
import app.ui.binding.ItemTwoTextBinding
import app.ui.binding.LinearVariantBinding
import app.ui.binding.RatingDetailBinding
import app.ui.binding.TextVariantBinding
import app.playlist2.PlaylistSongViewHolder
import app.swipe2.Swipable
import trending.TrendingSongsViewHolder
import com.qualarel.gameplay.widgets.StarsView
import com.qualarel.zumba.widget.BreakProgress
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

// Cases of AdapterDelegateFactory that no caller selects, moved verbatim.
private fun AdapterDelegateFactory.uncalledCases(inflater: LayoutInflater, parent: ViewGroup): Any? {
    // The when value is the result for branches that end in an expression; hand-built branches
    // return early instead, so their throw line is reached only on failure.
    return when (type) {
            1 -> {
                val view = inflater.inflate(2131558567, parent, false)
                // id always holds the resource being looked up and is advanced before each further
                // lookup, so the exception after the nested checks names the first child that was
                // not found.
                var id = 2131362380
                // The nullable cast lets an absent child come back as null, which the following
                // check turns into the named exception.
                val breakProgress = UiUtils.findDescendantById(view, 2131362380) as BreakProgress?
                if (breakProgress != null) {
                    id = 2131362381
                    val textView = UiUtils.findDescendantById(view, 2131362381) as TextView?
                    if (textView != null) {
                        // The root is cast to LinearLayout, so this layout's root must be one or
                        // the cast throws ClassCastException.
                        val binding = BreakBinding(view as LinearLayout, breakProgress, textView)
                        return PlaylistRowBinder(binding, 0)
                    }
                }
                // Reached only when a lookup returned null; with breakProgress present but the
                // text view absent, id has already moved on and the message names the second view.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // Types 2 and 3 build the same binding and holder, so both render identically.
            2 -> {
                LinearVariantBinding.inflateSecond(inflater, parent).let {
                    PlaceholderViewHolder(it)
                }
            }

            3 -> {
                LinearVariantBinding.inflateSecond(inflater, parent).let {
                    PlaceholderViewHolder(it)
                }
            }

            4 -> {
                // The binding is inflated without attaching to parent, leaving the list to add it;
                // Swipable receives two resource values as they stand.
                val binding = BlockableSwipeItemBinding.inflate(inflater, parent, false)
                PlaylistSongViewHolder(binding,
                        Swipable(2131231172, 2131100349))
            }

            5 -> {
                val view = inflater.inflate(2131558601, parent, false)
                // The Elvis throw folds the lookup and the missing-view exception into one
                // expression, since only one child is required here.
                val itemsPager = UiUtils.findDescendantById(view, 2131363104) as ViewPager?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363104))
                ButtonTextBinding(view as LinearLayout, itemsPager, 3).let { binding ->
                    TrendingSongsViewHolder(binding)
                }
            }

            6 -> {
                // If inflation yields null, the branch throws with the text rootView before any
                // cast.
                val view = inflater.inflate(2131558750, parent, false)
                        ?: throw NullPointerException("rootView")
                // The inflated root itself must be an AppCompatImageView; the binding wraps it
                // with no children.
                FrameVariantBinding(view as AppCompatImageView, 2).let {
                    PlaceholderViewHolder(it)
                }
            }

            8 -> {
                FrameDividerBinding.inflate(inflater, parent).let {
                    AdapterItemBinder(it, 10)
                }
            }

            9 -> {
                BlockableSwipeItemBinding.inflate(inflater, parent, false).let {
                    MusicViewHolder(it)
                }
            }

            14 -> {
                val view = inflater.inflate(2131558569, parent, false)
                val layout = view as FrameLayout
                var id = 2131362012
                val title = UiUtils.findDescendantById(view, 2131362012) as TextView?
                if (title != null) {
                    id = 2131362013
                    val subTitle = UiUtils.findDescendantById(view, 2131362013) as TextView?
                    if (subTitle != null) {
                        // The FrameLayout is passed twice, once as root and once as a contained
                        // view.
                        return PlaylistRowBinder(ItemTwoTextBinding(layout, layout, title, subTitle), 1)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            15 -> {
                val view = inflater.inflate(2131558575, parent, false)
                val layout = view as LinearLayout
                // Three children are required, checked in the order error code, message, retry
                // button; if only the retry button is absent, id ends at its resource and the
                // message names it.
                var id = 2131362188
                val errorCode = UiUtils.findDescendantById(view, 2131362188) as TextView?
                if (errorCode != null) {
                    id = 2131362189
                    val errorMessage = UiUtils.findDescendantById(view, 2131362189) as TextView?
                    if (errorMessage != null) {
                        id = 2131362382
                        val retryButton = UiUtils.findDescendantById(view, 2131362382) as Button?
                        if (retryButton != null) {
                            return AdapterItemBinder(ItemFourViewBinding(layout, errorCode, errorMessage, retryButton), 1)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            24 -> {
                val view = inflater.inflate(2131558580, parent, false)
                val cardTitle = UiUtils.findDescendantById(view, 2131362392) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362392))
                // The root must be a CardView, or the cast throws.
                CardTitleBinding(view as CardView, cardTitle).let {
                    AdapterItemBinder(it, 2)
                }
            }

            // Types 25 and 28 are the same branch; type 27 uses the single-argument
            // LinearVariantBinding.inflate, unlike types 2 and 3, which use inflateSecond.
            25 -> {
                FrameVariantBinding.inflate(inflater, parent).let {
                    PlaceholderViewHolder(it)
                }
            }

            26 -> {
                ImageCardItemBinding.inflate(inflater, parent).let {
                    ChallengeAdapterBinder(it, 3)
                }
            }

            27 -> {
                LinearVariantBinding.inflate(inflater, parent).let {
                    PlaceholderViewHolder(it)
                }
            }

            28 -> {
                FrameVariantBinding.inflate(inflater, parent).let {
                    PlaceholderViewHolder(it)
                }
            }

    else -> null
    }
}

// Type 27 of AdapterDelegateFactory.accepts (first-commit name matchesItem), which no caller builds, moved verbatim.
private fun AdapterDelegateFactory.uncalledAccepts(baseAdapterItem: AdapterItem, type: Int): Boolean = when (type) {
        // Only type 27 can match, and only for a FooterItem; every other type answers false
        // whatever the item.
        27 -> baseAdapterItem is FooterItem
    else -> false
}
