/*
 * Shows a searchable, filterable song list for choosing tracks to add to a playlist, on top of a
 * shared music-list base fragment. The arguments bundle carries a PlaylistAction and an optional
 * MusicItem, which the Dagger module reads back and provides by name to the injected presenter.
 * Once the view exists, presenter streams drive the counter, total duration, confirm button,
 * progress view and fast-scroll indicator, while confirm clicks flow back to the presenter. These
 * subscriptions are dropped in onDestroyView. Finishing either hands control to the host
 * activity's PlaylistCreateCallbacks or pops this fragment.
 */
package com.qualarel.zumba.view.addsongs

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.api.model.ZinMusic
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.preferences.AppPreferences
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.adapteritems.DescriptionAdapterItem
import com.qualarel.zumba.shared.adapteritems.SearchHeaderAdapterItem
import com.qualarel.zumba.shared.adapteritems.ShowMoreAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.presenter.BaseSongsPresenter
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.DescriptionViewHolder
import com.qualarel.zumba.shared.viewholder.NoDataViewHolder
import com.qualarel.zumba.shared.viewholder.SearchHeaderViewHolder
import com.qualarel.zumba.utils.AnimationHelper
import com.qualarel.zumba.utils.DateTimeUtils
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.view.base.BaseMusicFragment
import com.qualarel.zumba.view.filter.AudioFiltersPresenter
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.music.MusicFilterFragment
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import app.main.NavigationState
import com.qualarel.zumba.view.playlist.create.PlaylistCreateCallbacks
import com.qualarel.zumba.view.playlist.details.ZumbitoAdapterItem
import com.qualarel.zumba.view.search.tabs.ClickableTextViewHolder
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jakewharton.rxbinding.view.RxView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView
import dagger.Binds
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Inject
import javax.inject.Named
import kotlin.jvm.JvmStatic

class AddSongsFragment : BaseMusicFragment() {

    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var navController : NavigationState

    private val songsCountetTv: TextView by bindView(R.id.add_songs_songs_counter_tv)
    private val sumOfDurationsTv: TextView by bindView(R.id.add_songs_sum_of_time_tv)
    private val confirmFab : FloatingActionButton by bindView(R.id.all_songs_confirm_fab)
    private val fastScrollerRecyclerView: FastScrollRecyclerView by bindView(R.id.music_recycler_view)

    /**
     * Stays null when the host activity does not implement PlaylistCreateCallbacks, and that
     * decides which path finish() takes.
     */
    private var createPlaylistCallbacks: PlaylistCreateCallbacks? = null

    override val layoutId = R.layout.fragment_add_songs

    override val searchHint = R.string.search_hint_music

    override val toolbarTitleId = R.string.add_songs_title

    override val toolbarViewId = R.id.music_toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast gives null instead of throwing when the activity lacks the interface.
        createPlaylistCallbacks = activity as? PlaylistCreateCallbacks
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The module binds AddSongsPresenter as this fragment's BaseSongsPresenter<ZinMusic>, so
        // this downcast holds under that binding.
        val presenter = presenter as AddSongsPresenter

        AnimationHelper.showViewWithScale(confirmFab)

        // Non-null cast: it throws if the arguments or the action are missing, so the fragment
        // must be built through newInstance.
        val action = arguments?.getSerializable(EXTRA_PLAYLIST_ACTION) as PlaylistAction
        if (action.action == Action.CREATE){
            // The screen view is reported only for CREATE; activity!! throws if the fragment is
            // detached at this point.
            analytics.sendScreen(ScreenName(activity!!, Screen.NEW_PLAYLIST_ADD_SONGS))
        }

        // Locked closed so a swipe cannot open the filters, while the filters menu item still
        // opens it from code.
        filtersDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Collected in one container so onDestroyView can drop every view-bound subscription at
        // once.
        subscriptions.addAll(
                presenter.playlistSuccessfullyUpdatedObservable
                        .subscribe {
                            // A successful playlist update ends the screen through the same path
                            // as the home button.
                            finish()
                        },
                presenter.errorObservable
                        .subscribe(MessageHelper.error(activity as Activity)),
                presenter.addedSongsInfoObservable
                        .subscribe { info ->
                            songsCountetTv.text = info.songsCount.toString()
                            // Updates the song count and summed duration together from one info
                            // event, so both labels always describe the same selection.
                            sumOfDurationsTv.text = DateTimeUtils.getTrackTime(info.sumOfDurations)
                        },
                presenter.confirmButtonEnabledObservable.subscribe(RxView.enabled(confirmFab)),
                presenter.playlistsProgressObservable.subscribe(RxView.visibility(progressView)),
                presenter.showFastScrollAlphabeticIndicator
                        .subscribe {
                            (rxAdapter as AddSongsAdapter).shouldShowIndicator = it
                        },
                RxView.clicks(confirmFab).subscribe(presenter.confirmClickedObserver))
    }

    /**
     * Each manager pairs a layout, a view holder factory and an adapter item class, and an item's
     * class picks its row type. ZumbitoAdapterItem is drawn as a divider with a NoDataViewHolder.
     */
    override val adapter: RxUniversalSwipeAdapter =
        AddSongsAdapter(listOf(
                BaseViewHolderManager(R.layout.item_add_song, BaseViewHolderManager.ViewHolderFactory { AddSongViewHolder(it) }, AddSongAdapterItem::class.java),
                BaseViewHolderManager(R.layout.zumbito_divider, BaseViewHolderManager.ViewHolderFactory { NoDataViewHolder(it) }, ZumbitoAdapterItem::class.java),
                BaseViewHolderManager(R.layout.item_header_source_description, BaseViewHolderManager.ViewHolderFactory { DescriptionViewHolder(it) }, DescriptionAdapterItem::class.java),
                BaseViewHolderManager(R.layout.item_header_search, BaseViewHolderManager.ViewHolderFactory { SearchHeaderViewHolder(it) }, SearchHeaderAdapterItem::class.java),
                BaseViewHolderManager(R.layout.search_show_more_item, BaseViewHolderManager.ViewHolderFactory { ClickableTextViewHolder(it) }, ShowMoreAdapterItem::class.java)))

    /**
     * Hands the base class the fast-scroll list instead of a plain RecyclerView.
     */
    override fun recyclerView(): RecyclerView {
        return fastScrollerRecyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears after super so the subscriptions tied to the destroyed views stop writing to
        // them.
        subscriptions.clear()
    }

    /**
     * With callbacks present, the host activity is told songs were added and no pop happens here;
     * otherwise the fragment removes itself.
     */
    internal fun finish() {
        if (createPlaylistCallbacks != null) {
            createPlaylistCallbacks?.onSongsAdded()
        } else {
            popFragment()
        }
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder {

        return FragmentToolbarBuilder.create {
            withId { toolbarViewId }
            withTitleId { toolbarTitleId }
            withMenu { R.menu.menu_all_music }
            withSearch { object : SearchView.OnQueryTextListener {
                /**
                 * Returning false leaves submit to default handling, because searching already
                 * happens on every text change.
                 */
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Sends each edit, including null or empty text, to the presenter; returning
                    // true marks the change as handled.
                    presenter.onSearchTextChanged(newText)
                    return true
                }
            }}
            withSearchHint { searchHint }
            withFilters { object :  MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // Opening from code still works while the drawer is locked closed to gestures.
                    filtersDrawer.openDrawer(filtersDrawerView)
                    return true
                }
            }}

            onHomeClickCustomAction { object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Leave the screen unless the music source view consumed the back navigation
                    val manager = musicSourceManager
                    // handleUserReturn is only called when a manager exists; a false result means
                    // it did not consume the return.
                    if (manager == null || !manager.handleUserReturn()) {
                        finish()
                    }
                }
            }}
        }
    }

    /**
     * Starts sorted by name A–Z, matching the FilterPresenter and InitialMusicQuery provided
     * below, so the list, the filter UI and the first query agree.
     */
    override val filterFragment = MusicFilterFragment.newInstance(FilterSortBy.NAME_A_Z)

    @dagger.Module
    abstract class Module {
        // Scoped to the fragment, so every injection within one fragment shares a single
        // AddSongsPresenter.
        @Singleton.Fragment @Binds abstract fun baseSongsPresenter(allSongsPresenter: AddSongsPresenter): BaseSongsPresenter<ZinMusic>

        // Lets the nested MusicFilterFragment get its own injector inside this fragment's graph.
        @Singleton.NestedFragment @ContributesAndroidInjector abstract fun musicFilterFragment(): MusicFilterFragment

        @dagger.Module
        companion object {
            /**
             * Hard cast: injection fails with an exception if the fragment's arguments lack the
             * action.
             */
            @Singleton.Fragment @Provides @JvmStatic @Named("PlaylistAction")
            fun playlistAction(fragment: AddSongsFragment) = fragment.bundle().getSerializable(EXTRA_PLAYLIST_ACTION) as PlaylistAction

            /**
             * Safe cast: yields null when newInstance was called without a music item.
             */
            @Singleton.Fragment @Provides @JvmStatic @Named("MusicItem")
            fun musicToAdd(fragment: AddSongsFragment) = fragment.bundle().getSerializable(EXTRA_MUSIC_TO_ADD) as? MusicItem

            /**
             * One filter presenter per fragment, preset to the same NAME_A_Z sort as the filter
             * fragment.
             */
            @Singleton.Fragment @Provides @JvmStatic fun filterPresenter(analytics: Analytics): FilterPresenter = AudioFiltersPresenter(analytics, FilterSortBy.NAME_A_Z)

            /**
             * Unscoped, so each injection point gets a new query object.
             */
            @Provides @JvmStatic fun initialQuery() = InitialMusicQuery(sortBy = FilterSortBy.NAME_A_Z)
        }
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and the module providers; renaming one side breaks the
         * lookup.
         */
        private const val EXTRA_PLAYLIST_ACTION = "playlist_action"
        private const val EXTRA_MUSIC_TO_ADD = "playlist_item"

        /**
         * musicToAdd is stored even when null, and the MusicItem provider then reads it back as
         * null. Example: newInstance(action) gives a bundle with the action and a null item.
         */
        fun newInstance(action: PlaylistAction, musicToAdd: MusicItem? = null): AddSongsFragment {
            val fragment = AddSongsFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_PLAYLIST_ACTION, action)
            bundle.putSerializable(EXTRA_MUSIC_TO_ADD, musicToAdd)
            fragment.arguments = bundle
            return fragment
        }
    }

}
