/*
 * Shows the user's favourite songs in a vertical list with a side drawer of filters, and connects
 * the screen to FavoriteMusicPresenter through Rx streams. onViewCreated sets up the list, adds
 * the filter child fragment on first creation, and subscribes to the presenter's item, error,
 * progress, bottom-sheet, drawer-close and favourite-change streams, plus storage permission
 * results. All of these subscriptions sit in one CompositeSubscription that onDestroyView ends.
 * The adapter is built once per fragment instance in init, so it outlives the view and is attached
 * to each newly created RecyclerView. Back presses and the toolbar filter item both act on the
 * drawer.
 */
package com.qualarel.zumba.view.music.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.analytics.Screen
import com.qualarel.zumba.analytics.ScreenName
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.kotterknife.bindView
import com.qualarel.zumba.shared.BaseViewHolderManager
import com.qualarel.zumba.shared.MyLinearLayoutManager
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.shared.adapteritems.DescriptionAdapterItem
import com.qualarel.zumba.shared.interfaces.MusicItem
import com.qualarel.zumba.shared.universaladapter.RxUniversalSwipeAdapter
import com.qualarel.zumba.shared.viewholder.DescriptionViewHolder
import com.qualarel.zumba.utils.BottomSheetHelper
import com.qualarel.zumba.utils.ElevationUtil
import com.qualarel.zumba.utils.MessageHelper
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy
import com.qualarel.zumba.view.music.MusicFilterFragment
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.jacekmarchwicki.universaladapter.BaseAdapterItem
import com.jakewharton.rxbinding.view.RxView

import dagger.Provides

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

class FavouriteMusicFragment : BaseFragment() {

    /**
     * Supplies the starting query sorted by RECENTLY_ADDED, the same sort the filter child
     * fragment is created with in onViewCreated, so list and filter UI start in agreement.
     */
    @dagger.Module
    class Module {

        @Provides
        fun initialQuery(): InitialMusicQuery {
            return InitialMusicQuery(
                    sortBy = FilterSortBy.RECENTLY_ADDED
            )
        }
    }


    /**
     * lateinit: reading any of these before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: FavoriteMusicPresenter
    @Inject lateinit var filterPresenter: FilterPresenter
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var activityCallbacks: ActivityCallbacks

    private val recyclerView: RecyclerView by bindView(R.id.favourite_music_recycler_view)
    private val progressView: View by bindView(com.meldetor.zinplay.R.id.base_progress)
    private val toolbarView: Toolbar by bindView(R.id.favourite_music_toolbar)
    /**
     * Internal rather than private, so code elsewhere in the module can reach the drawer and its
     * filter panel.
     */
    internal val drawerView: View by bindView(R.id.favourite_filters)
    internal val drawer: DrawerLayout by bindView(R.id.favourite_drawer)
    private val emptyPlaceholder: TextView by bindView(R.id.favourite_music_empty)

    /**
     * A var so that each onViewCreated installs a fresh set; in RxJava 1 an unsubscribed
     * CompositeSubscription also unsubscribes anything added to it later, so it cannot be reused.
     */
    private var subscriptions = CompositeSubscription()

    private var adapter : RxUniversalSwipeAdapter

    /**
     * Items are matched to a view holder manager by class: FavouriteMusicAdapterItem gets the
     * item_music_fav row and DescriptionAdapterItem gets the description header.
     */
    init {
        this.adapter = RxUniversalSwipeAdapter(listOf(

                BaseViewHolderManager(
                        R.layout.item_music_fav,
                        { view -> FavouriteMusicViewHolder(view) },
                        FavouriteMusicAdapterItem::class.java),
                BaseViewHolderManager(
                        R.layout.item_header_source_description,
                        { view -> DescriptionViewHolder(view) },
                        DescriptionAdapterItem::class.java)
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_favourite_music, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // activity!! throws if the fragment is detached; here the view is being created, so it is
        // attached.
        analytics.sendScreen(ScreenName(activity!!, Screen.FAVOURITE_MUSIC))

        setupRecyclerView()

        // Only on first creation; after a restore the child fragment manager brings back
        // MusicFilterFragment itself, and replacing it again would discard its restored state.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                    .replace(R.id.favourite_filters, MusicFilterFragment.newInstance(
                            FilterSortBy.RECENTLY_ADDED, true
                    ))
                    .commit()
        }

        // presenter.subscriptions is grouped in here so that the presenter's own work ends
        // together with the view's bindings.
        subscriptions = CompositeSubscription(
                presenter.subscriptions,
                presenter.itemsObservable
                        .subscribe { list: List<BaseAdapterItem> ->
                            emptyPlaceholder.setVisible(list.isEmpty())
                            // Each emitted list replaces the whole adapter content, and the
                            // placeholder shows only when that list is empty.
                            adapter.call(list)
                            // Jumps back to the top so that a re-filtered or re-sorted list is
                            // seen from its first item.
                            recyclerView.scrollToPosition(0)
                        },
                presenter.errorObservable.subscribe {
                    e: Throwable ->
                    MessageHelper.showError(snackbarView(),  e)},
                presenter.progressObservable
                        .subscribe(RxView.visibility(progressView)),
                presenter.showBottomSheetObservable
                        .subscribe { item: MusicItem ->
                            BottomSheetHelper.showSongBottomSheet(activityFragmentManager(), item, presenter.sessionId())
                        },
                presenter.closeFiltersObservable
                        .subscribe ({ _ ->
                            drawer.closeDrawer(drawerView)
                        }),
                presenter.successAddedOrRemovedFavObservable()
                        .subscribe({ success ->
                            MessageHelper.showSuccess(snackbarView(), R.string.favorites_unfavorite_sucess)
                        }),
                // 13 is the storage permission request code
                activityCallbacks.onRequestPermissionResult
                        .map { permissions -> permissions.requestCode == 13 &&  PermissionHelper.arePermissionsGranted(permissions.grantResult)}
                        .startWith(PermissionHelper.checkStoragePermission(activity!!))
                        .passIfTrue()
                        .subscribe ({
                            // Runs for the permission state checked at view creation and for later
                            // permission results, which map to true only for that request code
                            // with the permissions granted, both passed through passIfTrue.
                            this.selectLocalMusicFilter()
                        })
        )
    }

    /**
     * Goes through the shared FilterPresenter, so the choice of LOCAL_MUSIC is made through the
     * same filter state the filter drawer uses.
     */
    private fun selectLocalMusicFilter() {
        filterPresenter.select(FilterOption.LOCAL_MUSIC)
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = MyLinearLayoutManager(requireContext(), RecyclerView.VERTICAL)
        recyclerView.adapter = adapter
        // Ties the toolbar's elevation to the list's scroll position, using the toolbar_elevation
        // dimension in pixels.
        ElevationUtil.setElevationOnScroll(recyclerView, toolbarView, resources.getDimensionPixelSize(R.dimen.toolbar_elevation))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends every stream, including the presenter's, so no callback touches the old views after
        // they are gone.
        subscriptions.unsubscribe()
    }


    /**
     * Always returns true so the back press is consumed: the first press closes an open drawer and
     * a later press pops this fragment.
     */
    override fun onBackPressed(): Boolean {
        if (drawer.isDrawerOpen(drawerView)) {
            drawer.closeDrawer(drawerView)
        } else {
            popFragment()
        }
        return true
    }

    override fun createFragmentToolbar(): FragmentToolbarBuilder = FragmentToolbarBuilder.create {
        withId { R.id.favourite_music_toolbar }
        withTitleId { R.string.favorite_music_title }
        withMenu { R.menu.menu_filter }
        withMenuItemsId { listOf(R.id.menu_filter) }
        withMenuItemsClicks {
            // Returning true tells the menu that the click was handled.
            listOf(MenuItem.OnMenuItemClickListener {
                drawer.openDrawer(drawerView)
                true
            })
        }
    }

    companion object {

        /**
         * Takes no arguments; the starting sort comes from the Dagger module above.
         */
        fun newInstance(): Fragment{
            return FavouriteMusicFragment()
        }
    }
}
