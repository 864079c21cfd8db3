/*
 * Builds one list-row delegate per integer type: the type decides both which adapter item class
 * the delegate accepts and which layout and view holder it creates for that item. A list adapter
 * calls accepts to pick a delegate for an item, then calls createViewHolder on that same delegate,
 * so both methods must agree on the meaning of each number. Most holders come from generated
 * bindings. Types 18, 20, 22 and 24 look up their child views by hand and throw if a required view
 * is absent. Any type with no branch of its own falls through to a shared default in each method.
 */
package app.dispatch3

import managers.adapter.AdapterDelegate
import managers.adapter.AdapterItem
import managers.adapter.ManagerViewHolder
import app.addbreak.BreakAdapterItem
import app.addbreak.PlaylistRowBinder
import app.ui.binding.ActionButtonBinding
import app.ui.binding.BlockableSwipeItemBinding
import app.ui.binding.ButtonTextBinding
import app.ui.binding.FrameDividerBinding
import app.ui.binding.FrameVariantBinding
import app.ui.binding.ImageCardItemBinding
import app.ui.binding.ItemSwitchBinding
import app.ui.binding.TwoTextBinding
import app.ui.binding.ItemStatsBinding
import app.ui.binding.RatingDetailBinding
import app.ui.binding.TextVariantBinding
import com.qualarel.gameplay.widgets.StarsView
import com.qualarel.zumba.view.categories.list.CategoriesListAdapterItem
import app.categoryerror.CategoryErrorAdapterItem
import app.dravomex.LandingSingletonItem
import app.ui.challenge.ChallengeAdapterBinder
import app.ui.challenge.AttemptItem
import app.ui.challenge.PlayAgainItem
import app.duration.BaseHeaderItem
import app.duration.EmptyItem
import app.duration.BaseAdapterItem as SongItem
import app.duration.TitleItem
import app.home2.HomeActionAdapterItem as HomeActionItem
import app.ui.binding.CardTitleBinding
import androidx.cardview.widget.CardView
import app.music.adapter.AdapterItemBinder
import app.music.adapter.LegalInfoAdapterItem as LegalInfoItem
import app.player4.FeatureToggleItem
import app.player4.TestOptionItem
import playlist.ui.PlaylistItemCell
import playlist.ui.PlaylistSpacerItem
import app.prefs.SelectionCountViewHolder
import app.music3.MusicViewHolder
import app.swipe2.PlaceholderViewHolder
import trending.TrendingSongsAdapterItem
import app.ui3.UiViewHelpers as UiHelpers
import app.util2.UiUtils
import app.video3.ChoreoChallengeCategoryItem


import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import com.qualarel.zumba.R

/**
 * The type field is read on every call and never changes, so each instance keeps one fixed pairing
 * of item class and layout.
 */
internal class AdapterDelegateFactory(@JvmField val type: Int) : AdapterDelegate {

    /**
     * Whether this delegate can load the given item into a [ManagerViewHolder]
     */
    override fun accepts(baseAdapterItem: AdapterItem) = when (type) {
        // Several numbers accept the same item class. BaseHeaderItem is accepted by 0, 2, 3, 6,
        // 16, 19 and 25; TitleItem by 8, 10, 13 and 21; SongItem by 9, 11 and 23. From an item's
        // class alone, accepts cannot tell these delegates apart.
        0 -> baseAdapterItem is BaseHeaderItem

        1 -> baseAdapterItem is BreakAdapterItem

        2 -> baseAdapterItem is BaseHeaderItem

        3 -> baseAdapterItem is BaseHeaderItem

        4 -> baseAdapterItem is PlaylistItemCell

        5 -> baseAdapterItem is TrendingSongsAdapterItem

        6 -> baseAdapterItem is BaseHeaderItem

        7 -> baseAdapterItem is PlaylistSpacerItem

        8 -> baseAdapterItem is TitleItem

        9 -> baseAdapterItem is SongItem

        10 -> baseAdapterItem is TitleItem

        11 -> baseAdapterItem is SongItem

        12 -> baseAdapterItem is LegalInfoItem

        13 -> baseAdapterItem is TitleItem

        14 -> baseAdapterItem is CategoriesListAdapterItem

        15 -> baseAdapterItem is CategoryErrorAdapterItem

        16 -> baseAdapterItem is BaseHeaderItem

        17 -> baseAdapterItem is PlayAgainItem

        18 -> baseAdapterItem is AttemptItem

        19 -> baseAdapterItem is BaseHeaderItem

        20 -> baseAdapterItem is FeatureToggleItem

        21 -> baseAdapterItem is TitleItem

        22 -> baseAdapterItem is TestOptionItem

        23 -> baseAdapterItem is SongItem

        24 -> baseAdapterItem is HomeActionItem

        25 -> baseAdapterItem is BaseHeaderItem

        26 -> baseAdapterItem is LandingSingletonItem


        // No branch exists for 27, so 27, like any number below 0 or above 28, reaches else and
        // accepts only ChoreoChallengeCategoryItem.
        28 -> baseAdapterItem is EmptyItem

        else -> baseAdapterItem is ChoreoChallengeCategoryItem
    }

    /**
     * Create [ManagerViewHolder] that can load item of supported types
     *
     * @param inflater to create view from xml resource
     * @param parent to create view from xml resource
     */
    override fun createViewHolder(inflater: LayoutInflater,
                                  parent: ViewGroup): ManagerViewHolder {
        // Only the listed types get a dedicated layout. Every other type, for example 1
        // (BreakAdapterItem) or 14 (CategoriesListAdapterItem), falls to else and gets the image
        // card holder, whatever class accepts checked for it.
        return when (type) {

            // For type 0 (BaseHeaderItem), a FrameVariantBinding is wrapped in
            // PlaceholderViewHolder, the same holder class that types 16 and 19 use with a
            // different binding.
            0 -> {
                val binding = FrameVariantBinding.inflate(inflater, parent)
                PlaceholderViewHolder(binding)
            }

            7 -> {
                ButtonTextBinding.inflate(inflater, parent).let {
                    AdapterItemBinder(it, 9)
                }
            }

            // 8 and 10 share this branch, and 13 and 21 below repeat the same body, so all four
            // TitleItem types produce an identical divider holder with argument 10.
            8, 10 -> {
                FrameDividerBinding.inflate(inflater, parent).let {
                    AdapterItemBinder(it, 10)
                }
            }

            // Type 11 (SongItem) uses the same BlockableSwipeItemBinding layout as type 23 but
            // wraps it in MusicViewHolder instead of SelectionCountViewHolder.
            11 -> {
                BlockableSwipeItemBinding.inflate(inflater, parent, false).let {
                    MusicViewHolder(it)
                }
            }

            12 -> {
                // The elvis turns a null result from inflate into an immediate
                // NullPointerException labelled rootView, rather than a failure at the cast below.
                val view = inflater.inflate(R.layout.legal_info_item, parent, false)
                        ?: throw NullPointerException("rootView")
                // The layout's root must itself be a TextView, otherwise this cast throws
                // ClassCastException. The same view is passed as both the root and the text field
                // of TwoTextBinding.
                val textView = view as TextView
                TwoTextBinding(textView, textView).let {
                    AdapterItemBinder(it, 0)
                }
            }

            13 -> {
                FrameDividerBinding.inflate(inflater, parent).let {
                    AdapterItemBinder(it, 10)
                }
            }

            17 -> {
                // The inflated view goes straight to RatingDetailBinding.bind, so any child
                // lookups happen there and not through the id checks this method does for types
                // 18, 20 and 22.
                val binding = RatingDetailBinding.bind(inflater.inflate(R.layout.binding, parent, false))
                ChallengeAdapterBinder(binding, 0)
            }

            18 -> {
                val view = inflater.inflate(R.layout.rate_good_stats_item, parent, false)
                // id always holds the id of the lookup being attempted, so the exception names the
                // first missing view. If attempt_rank and attempt_date are found but attempt_time
                // is not, id is attempt_time when the nested checks fall through.
                var id = R.id.attempt_rank
                // The nullable cast accepts a missing view as null, but a view of the wrong class
                // under this id throws ClassCastException instead of reaching the exception below.
                val one = UiUtils.findDescendantById(view, R.id.attempt_rank) as TextView?
                if (one != null) {
                    id = R.id.attempt_date
                    val two = UiUtils.findDescendantById(view, R.id.attempt_date) as TextView?
                    if (two != null) {
                        id = R.id.attempt_time
                        val three = UiUtils.findDescendantById(view, R.id.attempt_time) as TextView?
                        if (three != null) {
                            id = R.id.attempt_stars
                            val stars = UiUtils.findDescendantById(view, R.id.attempt_stars) as StarsView?
                            if (stars != null) {
                                id = R.id.attempt_points
                                val mark = UiUtils.findDescendantById(view, R.id.attempt_points) as TextView?
                                if (mark != null) {
                                    // The root must be a LinearLayout for this cast to succeed.
                                    // All five children are non-null by this point, so the binding
                                    // is complete.
                                    val binding = ItemStatsBinding(view as LinearLayout, one, two, three, stars, mark)
                                    return ChallengeAdapterBinder(binding, 1)
                                }
                            }
                        }
                    }
                }
                // This is reached only when one of the five lookups returned null. Control never
                // gets here after a successful return.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            19 -> {
                val view = inflater.inflate(R.layout.adapter_delegate_factory_layout_9, parent, false)
                        ?: throw NullPointerException("rootView")
                TextVariantBinding(view as TextView, 1).let {
                    PlaceholderViewHolder(it)
                }
            }

            20 -> {
                // This uses the same lookup-chain pattern as type 18 with three views. The switch
                // is looked up second but passed last to ItemSwitchBinding, after both text views.
                val view = inflater.inflate(R.layout.feature_toggle_item, parent, false)
                var id = R.id.feature_toggle_name
                val textView = UiUtils.findDescendantById(view, R.id.feature_toggle_name) as TextView?
                if (textView != null) {
                    id = R.id.feature_toggle_switch
                    val switchCompat = UiUtils.findDescendantById(view, R.id.feature_toggle_switch) as SwitchCompat?
                    if (switchCompat != null) {
                        id = R.id.feature_toggle_description
                        val secondTextView = UiUtils.findDescendantById(view, R.id.feature_toggle_description) as TextView?
                        if (secondTextView != null) {
                            val binding = ItemSwitchBinding(view as LinearLayout, textView, secondTextView, switchCompat)
                            return ChallengeAdapterBinder(binding, 2)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            21 -> {
                FrameDividerBinding.inflate(inflater, parent).let {
                    AdapterItemBinder(it, 10)
                }
            }

            22 -> {
                // The same pattern again with two required views. This row is wrapped in
                // PlaylistRowBinder rather than ChallengeAdapterBinder, and the root must be a
                // LinearLayout.
                val view = inflater.inflate(R.layout.test_option_item, parent, false)
                var id = R.id.action_button
                val actionButton = UiUtils.findDescendantById(view, R.id.action_button) as Button?
                if (actionButton != null) {
                    id = R.id.action_title
                    val actionTitle = UiUtils.findDescendantById(view, R.id.action_title) as TextView?
                    if (actionTitle != null) {
                        val binding = ActionButtonBinding(view as LinearLayout, actionButton, actionTitle)
                        return PlaylistRowBinder(binding, 2)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            23 -> {
                // Type 23 inflates the same BlockableSwipeItemBinding as type 11 but wraps it in
                // SelectionCountViewHolder.
                val binding = BlockableSwipeItemBinding.inflate(inflater, parent, false)
                val viewHolder = SelectionCountViewHolder(binding)
                // This runs once, when the holder is created, not on every bind. Whatever it sets
                // on `title` holds for every item this holder later shows, unless binding
                // changes it.
                UiHelpers.setVisibilityOrHide(binding.content.title, 3, false)
                viewHolder
            }

            // Type 16 sits after 23 in the source, but each branch matches a distinct constant, so
            // order has no effect. Like type 19, it needs a bare TextView root and differs only in
            // layout and in passing 0 instead of 1.
            16 -> {
                val view = inflater.inflate(R.layout.adapter_delegate_factory_layout_7, parent, false)
                        ?: throw NullPointerException("rootView")
                TextVariantBinding(view as TextView, 0).let {
                    PlaceholderViewHolder(it)
                }
            }

            24 -> {
                // Only card_title is required here, so a single elvis replaces the nested checks.
                // The root must be a CardView.
                val view = inflater.inflate(R.layout.home_action_card, parent, false)
                val cardTitle = UiUtils.findDescendantById(view, R.id.card_title) as TextView?
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.card_title))
                CardTitleBinding(view as CardView, cardTitle).let {
                    AdapterItemBinder(it, 2)
                }
            }

            else -> {
                // This branch serves every type without a case above, including types whose
                // accepts tests unrelated item classes such as BreakAdapterItem or
                // TrendingSongsAdapterItem.
                ImageCardItemBinding.inflate(inflater, parent).let {
                    AdapterItemBinder(it, 3)
                }
            }
        }
    }
}
