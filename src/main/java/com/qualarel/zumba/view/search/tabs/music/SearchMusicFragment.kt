/*
 * Music tab of search. On top of the base tab's list handling, it turns presenter events into
 * navigation to the full song list, a song bottom sheet and the add-to-playlist screen. Its
 * adapter renders track, search header and show-more items, each through its own layout and view
 * holder.
 */
package com.qualarel.zumba.view.search.tabs.music

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.adapteritems.SearchHeaderAdapterItem
import com.qualarel.zumba.shared.adapteritems.ShowMoreAdapterItem
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.SearchHeaderViewHolder
import com.qualarel.zumba.shared.viewholder.TrackViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.view.music.allsongs.AllMusicFragment
import com.qualarel.zumba.view.music.allsongs.TrackAdapterItem
import app.main.NavigationState
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity
import com.qualarel.zumba.view.search.tabs.BaseSearchTabFragment
import com.qualarel.zumba.view.search.tabs.BaseSearchTabPresenter
import com.qualarel.zumba.view.search.tabs.ClickableTextViewHolder

import javax.inject.Inject
import com.meldetor.shared.interfaces.toMusicItem

class SearchMusicFragment : BaseSearchTabFragment() {

    @Inject
    lateinit var navController: NavigationState

    @Inject
    lateinit var presenter: SearchMusicPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Added to the base container after super.onViewCreated, so these are released with the
        // base subscriptions in onDestroyView; the presenter's own subscriptions go in the same
        // container.
        baseSubscriptions.addAll(
                presenter.allSubscriptions,
                presenter.showMoreMediaObservable
                        .subscribe { navController.addFragment(AllMusicFragment.newInstance(it)) },
                presenter.showMusicBottomSheetObservable
                        .subscribe {
                            // The presenter's audio session id is read each time a sheet is shown.
                            BottomSheetHelper.showSongBottomSheet(
                                    activityFragmentManager(),
                                    it,
                                    presenter.audioSessionId)
                        },
                presenter.addToPlaylistObservable
                        .subscribe { musicItem ->
                            startActivity(AddToPlaylistActivity.newIntent(context, musicItem.toMusicItem()))
                        }
        )
    }

    /**
     * Returns the same injected presenter, so the base class and this class observe one instance.
     */
    override val basePresenter: BaseSearchTabPresenter
        get() = presenter

    /**
     * Each manager pairs an item class with the layout and view holder that render it, for example
     * ShowMoreAdapterItem with search_show_more_item and ClickableTextViewHolder.
     */
    override val adapter = RxUniversalSwipeAdapter(listOf(
            BaseViewHolderManager(R.layout.item_track, { TrackViewHolder(it) }, TrackAdapterItem::class.java),
            BaseViewHolderManager(R.layout.item_header_search, { SearchHeaderViewHolder(it) }, SearchHeaderAdapterItem::class.java),
            BaseViewHolderManager(R.layout.search_show_more_item, { ClickableTextViewHolder(it) }, ShowMoreAdapterItem::class.java)
    ))

    companion object {
        fun newInstance(): Fragment {
            return SearchMusicFragment()
        }
    }

    /**
     * Called by the base class during onViewCreated for every scope except global, so the view
     * already exists for requireView.
     */
    override fun sendScreenToAnalyticsAndSetHeader() {
        analytics.sendScreen(ScreenName(activity!!, Screen.SEARCH_MUSIC))
        requireView().requireViewById<TextView>(R.id.search_subheader_tv).run {
            text = getString(R.string.search_subheader_music)
        }
    }
}
