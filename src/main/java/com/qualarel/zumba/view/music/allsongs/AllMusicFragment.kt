/*
 * Shows the full song list in a fragment whose toolbar follows the selected music source. On view
 * creation it hides the search and filter menu items, shows them again with the source's title
 * once a source is selected, and hides them and restores the default title when source visibility
 * turns true. Taps surfaced by the presenter open a song bottom sheet or the add-to-playlist
 * screen. newInstance stores an InitialMusicQuery in the arguments, and the nested Dagger module
 * reads it back from there when building the presenter, so the fragment must be created through
 * newInstance.
 */
package com.qualarel.zumba.view.music.allsongs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import qualarel.com.zumbacommons.extensions.addTo

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.adapteritems.DescriptionAdapterItem
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.DescriptionViewHolder
import com.qualarel.zumba.shared.viewholder.TrackViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.view.base.BaseMusicFragment
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.music.MusicFilterFragment
import com.qualarel.zumba.view.playlist.add.AddToPlaylistActivity

import dagger.Binds
import dagger.Provides
import com.meldetor.shared.interfaces.toMusicItem

class AllMusicFragment : BaseMusicFragment() {

    /**
     * Delegate-bound view, so it can only be read once the fragment's view exists, which is from
     * onViewCreated on.
     */
    private val toolbar: Toolbar by bindView(R.id.music_toolbar)

    override val layoutId = R.layout.fragment_all_music

    override val toolbarTitleId = R.string.all_music_title

    override val toolbarViewId = R.id.music_toolbar

    /**
     * Inflates the layout unattached (false), letting the fragment manager add it to the
     * container; the resource is the same one given as layoutId.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics.sendScreen(ScreenName(activity!!, Screen.ALL_SONGS))
        // The cast throws ClassCastException unless the injected presenter is an
        // AllSongsPresenter, which the Module's binding supplies.
        val allSongsPresenter = presenter as AllSongsPresenter
        // Menu items start hidden and appear only after a source is emitted below.
        menuItemsVisibility(isVisible = false)

        // With a null musicSourceManager nothing subscribes, so the menu items stay hidden and the
        // title is not changed here.
        musicSourceManager?.selectedSource()?.subscribe {
            toolbar.setTitle(it.stringId)
            menuItemsVisibility(isVisible = true)
        }?.addTo(subscriptions)

        // Only true emissions pass the filter; false changes leave the toolbar as it is.
        musicSourceManager?.sourceVisibilityChanged()
                ?.filter { it }
                ?.subscribe {
                    menuItemsVisibility(isVisible = false)
                    toolbar.setTitle(toolbarTitleId)
                }?.addTo(subscriptions)

        allSongsPresenter
                .showBottomSheetObservable
                .subscribe {
                    // The presenter's session id goes with the tapped item so the sheet is tied to
                    // this screen's session.
                    BottomSheetHelper.showSongBottomSheet(activityFragmentManager(), it, presenter.sessionId())
                }
                .addTo(subscriptions)

        // Converts the emitted item with toMusicItem before building the intent; context!! throws
        // if the fragment is detached.
        allSongsPresenter.addToPlaylistObservable
                .subscribe { startActivity(AddToPlaylistActivity.newIntent(context!!, it.toMusicItem())) }
                .addTo(subscriptions)

        // Raises the toolbar by the toolbar_elevation dimension as the list scrolls.
        ElevationUtil.setElevationOnScroll(recyclerView, toolbar,
                resources.getDimensionPixelSize(R.dimen.toolbar_elevation))
    }

    /**
     * Both menu ids must be in the toolbar's menu, because the results of findItem are used
     * without a null check.
     */
    private fun menuItemsVisibility(isVisible: Boolean) {
        val menu = toolbar.menu
        val searchItem = menu.findItem(R.id.menu_search)
        searchItem.isVisible = isVisible
        val filterItem = menu.findItem(R.id.menu_filter)
        filterItem.isVisible = isVisible
    }

    /**
     * The getter builds a new filter fragment on every read, always starting sorted by NAME_A_Z.
     */
    override val filterFragment: MusicFilterFragment get() {
        return MusicFilterFragment.newInstance(FilterSortBy.NAME_A_Z)
    }

    /**
     * Each read creates a new adapter that maps TrackAdapterItem to item_track rows and
     * DescriptionAdapterItem to the source description header.
     */
    override val adapter: RxUniversalSwipeAdapter get() {
        return RxUniversalSwipeAdapter(listOf(
                BaseViewHolderManager(R.layout.item_track, { TrackViewHolder(it) }, TrackAdapterItem::class.java),
                BaseViewHolderManager(R.layout.item_header_source_description, { DescriptionViewHolder(it) }, DescriptionAdapterItem::class.java)))
    }

    @dagger.Module
    abstract class Module {

        /**
         * Binds AllSongsPresenter as the fragment-scoped BaseSongsPresenter<ZinMusic>, which is
         * why the cast in onViewCreated holds.
         */
        @Singleton.Fragment
        @Binds
        abstract fun baseSongsPresenter(allSongsPresenter: AllSongsPresenter): BaseSongsPresenter<ZinMusic>

        @dagger.Module
        companion object {

            // Reads the query from the fragment's arguments; without the EXTRA_INITIAL_QUERY entry
            // the cast throws, so injection depends on newInstance having set it.
            @Provides
            @JvmStatic
            fun provideInitialQuery(fragment: AllMusicFragment) = fragment.bundle()
                    .getSerializable(EXTRA_INITIAL_QUERY) as InitialMusicQuery
        }
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the query, and provideInitialQuery, which reads
         * it.
         */
        private const val EXTRA_INITIAL_QUERY = "initial_query"

        fun newInstance(initialMusicQuery: InitialMusicQuery): Fragment {
            return AllMusicFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(EXTRA_INITIAL_QUERY, initialMusicQuery)
                }
            }
        }
    }

}
