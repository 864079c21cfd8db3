/*
 * Hosts a search screen whose scope, read from the fragment arguments, decides whether a tab bar
 * is shown, whether a reveal animation plays on entry and exit, and which filter fragment fills
 * the side drawer. Typed query text is pushed into a named BehaviorSubject that anything in the
 * same fragment scope can observe. The tab bar and view pager are kept in step by Rx subscriptions
 * that live from onViewCreated until onDestroyView. The nested Dagger module supplies the scope,
 * filter presenter, initial query and query subject to this fragment and to its injected child
 * fragments. Collapsing the search action or pressing back ends in mightFinishWithAnimation, which
 * either plays the exit reveal or switches to the home tab.
 */
package com.qualarel.zumba.view.search

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import com.qualarel.zumba.R
import com.qualarel.zumba.analytics.Analytics
import com.qualarel.zumba.audio.AudioSession
import com.qualarel.zumba.dagger.Singleton
import com.qualarel.zumba.extensions.bundle
import com.qualarel.zumba.extensions.passIfTrue
import com.qualarel.zumba.extensions.setVisible
import com.qualarel.zumba.rx.RxTabLayout
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.shared.SearchScope.GLOBAL
import com.qualarel.zumba.shared.SearchScope.VIDEO
import com.qualarel.zumba.shared.activitycallbacks.ActivityCallbacks
import com.qualarel.zumba.utils.KeyboardHelper
import com.qualarel.zumba.utils.PermissionHelper
import com.qualarel.zumba.view.base.BaseFragment
import com.qualarel.zumba.view.filter.AudioFiltersPresenter
import com.qualarel.zumba.view.filter.FilterFragment
import com.qualarel.zumba.view.filter.FilterOption
import com.qualarel.zumba.view.filter.FilterPresenter
import com.qualarel.zumba.view.filter.FilterSortBy.NAME_A_Z
import com.qualarel.zumba.view.music.MusicFilterFragment
import com.qualarel.zumba.view.music.allsongs.InitialMusicQuery
import com.qualarel.zumba.view.navigation.NavigationActivity
import app.main.NavigationState
import com.qualarel.zumba.view.navigation.NavigationTab
import com.qualarel.zumba.view.search.AnimationEnter.TOP_RIGHT
import com.qualarel.zumba.view.search.tabs.music.SearchMusicFragment
import com.qualarel.zumba.view.search.tabs.video.SearchVideoFragment
import com.qualarel.zumba.view.toolbar.FragmentToolbarBuilder
import com.qualarel.zumba.view.video.VideoFilterFragment
import com.jakewharton.rxbinding.support.v4.view.RxViewPager
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import javax.inject.Inject
import javax.inject.Named
import kotlinx.android.synthetic.main.fragment_search.*
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

class SearchFragment : BaseFragment() {

    @Inject lateinit var filterPresenter: FilterPresenter
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var activityCallbacks: ActivityCallbacks
    @Inject lateinit var navController: NavigationState
    @Inject lateinit var audioSession: AudioSession
    /**
     * Bound to the subject from queryChangedSubject below. A BehaviorSubject replays the latest
     * query to each new subscriber.
     */
    @field:[Inject Named("QueryChangedSubject")] lateinit var querySearchSubject: BehaviorSubject<String?>

    /**
     * Holds only the subscriptions that touch views. onDestroyView calls clear rather than
     * unsubscribe, so the same composite can take new subscriptions when the view is created
     * again.
     */
    private val subscriptions = CompositeSubscription()
    /**
     * Both lateinit fields are set in onViewCreated. Calling mightFinishWithAnimation before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var revealAnimator: RevealAnimator
    private lateinit var searchScope: SearchScope

    override fun createFragmentToolbar(): FragmentToolbarBuilder {
        return FragmentToolbarBuilder.create {
            withId { R.id.search_toolbar }
            withMenu { R.menu.menu_search }
            withSearch {
                object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        // Every change is forwarded, including null. Returning false leaves the
                        // default handling to SearchView.
                        querySearchSubject.onNext(newText)
                        return false
                    }

                    override fun onQueryTextSubmit(query: String?) = false
                }
            }
            withFilters {
                MenuItem.OnMenuItemClickListener {
                    // Opens the drawer and tells the presenter it opened. Returning false means
                    // the click is not consumed.
                    search_drawer.openDrawer(search_drawer_container)
                    filterPresenter.drawerOpened()
                    false
                }
            }
            withCustomActionExpand {
                object : MenuItem.OnActionExpandListener {
                    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                        // In GLOBAL scope the activity handles the back step. In any other scope
                        // the keyboard is hidden, and the exit is posted to run 300 ms later.
                        when (this@withCustomActionExpand.searchScope) {
                            GLOBAL -> (activity as NavigationActivity).handleBackPress()
                            else -> KeyboardHelper.hideSoftKeyboard(activity).also {
                                Handler().postDelayed({
                                    mightFinishWithAnimation()
                                }, 300)
                            }
                        }
                        // Returning false here stops the action view from collapsing; the exit
                        // path above takes over instead. onMenuItemActionExpand returns true, so
                        // expanding is allowed.
                        return false
                    }

                    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                        return true
                    }
                }
            }
            // The cast throws if the arguments lack the scope, so the fragment must be built
            // through newInstance.
            withSearchScope { bundle().getSerializable(EXTRA_SEARCH_SCOPE) as SearchScope }
        }
    }

    @dagger.Module
    abstract class Module {

        @ContributesAndroidInjector
        @Singleton.NestedFragment
        abstract fun searchMusicFragment(): SearchMusicFragment

        @ContributesAndroidInjector
        @Singleton.NestedFragment
        abstract fun searchVideoFragment(): SearchVideoFragment

        @ContributesAndroidInjector
        @Singleton.NestedFragment
        abstract fun videoFilterFragment(): VideoFilterFragment

        @ContributesAndroidInjector
        @Singleton.NestedFragment
        abstract fun musicFilterFragment(): MusicFilterFragment

        @dagger.Module
        companion object {
            @Singleton.Fragment
            @Provides @JvmStatic
            fun searchScope(fragment: SearchFragment): SearchScope {
                return fragment.bundle().getSerializable(EXTRA_SEARCH_SCOPE) as SearchScope
            }

            @Singleton.Fragment
            @Provides @JvmStatic
            fun filterPresenter(analytics: Analytics): FilterPresenter {
                return AudioFiltersPresenter(analytics, NAME_A_Z).apply {
                    setDisplayMusicSources(true)
                }
            }

            @Provides
            @JvmStatic
            fun initialQuery() = InitialMusicQuery(sortBy = NAME_A_Z)

            @[Singleton.Fragment Named("QueryChangedSubject") Provides JvmStatic]
            /**
             * Fragment-scoped, so every injection in this fragment's scope shares one subject. It
             * starts empty, and subscribers see nothing until the first text change.
             */
            fun queryChangedSubject(): BehaviorSubject<String> {
                return BehaviorSubject.create()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        searchScope = bundle().getSerializable(EXTRA_SEARCH_SCOPE) as SearchScope
        val fragmentManager = activityFragmentManager()

        revealAnimator = RevealAnimator(fragmentManager, search_reveal_root_layout, TOP_RIGHT)

        // A null savedInstanceState means a first creation, and the filter fragment is added.
        // After a restore, the child fragment manager still holds it, so it is only looked up.
        // That lookup can return null, which is why later uses go through ?.
        val initializeFilterFragment = if (savedInstanceState == null) {
            // Only non-GLOBAL scopes animate in. GLOBAL makes the reveal layout visible at once.
            if (searchScope != GLOBAL) revealAnimator.enterRevealAnimation() else search_reveal_root_layout.setVisible(true)

            // VIDEO gets the video filter. GLOBAL and every other scope get the music filter.
            val newFilterFragment = when (searchScope) {
                VIDEO -> VideoFilterFragment.newInstance(NAME_A_Z)
                else -> MusicFilterFragment.newInstance(NAME_A_Z)
            }

            childFragmentManager.beginTransaction()
                    .replace(com.meldetor.zinplay.R.id.search_drawer_container, newFilterFragment)
                    .commit()
            newFilterFragment
        } else {
            childFragmentManager.findFragmentById(com.meldetor.zinplay.R.id.search_drawer_container) as FilterFragment?
        }

        // The tab bar is shown only in GLOBAL scope. The pager is still created in every scope.
        search_tab_bar.setVisible(searchScope == GLOBAL)

        search_view_pager.adapter = SearchPagerAdapter(childFragmentManager, searchScope)
        // Tab selections move the pager, and pager swipes select the matching tab. This keeps the
        // two in step whichever one the user touches.
        subscriptions.addAll(
                RxTabLayout.selections(search_tab_bar)
                        .map { it.position }.subscribe { search_view_pager.currentItem = it },

                RxViewPager.pageSelections(search_view_pager).subscribe {
                    search_tab_bar.getTabAt(it)?.select()
                    // Passes the page index so the filter fragment can hide the parts that do not
                    // apply to that page.
                    initializeFilterFragment?.hideFilterPartsWhenNotNecessary(it)
                },

                filterPresenter.closeViewObservable()
                        .subscribe { search_drawer.closeDrawer(search_drawer_container) },

                activityCallbacks
                        .onRequestPermissionResult
                        // 13 is the request code of the storage permission request
                        .map { permissions -> permissions.requestCode == 13 && PermissionHelper.arePermissionsGranted(permissions.grantResult) }
                        .startWith(PermissionHelper.checkStoragePermission(activity!!))
                        .passIfTrue()
                        .subscribe { selectLocalMusicFilter() }
        )
    }

    private fun selectLocalMusicFilter() {
        // Goes through the fragment-scoped presenter, so the drawer's filter fragment shares the
        // same selection.
        filterPresenter.select(FilterOption.LOCAL_MUSIC)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops the view-bound subscriptions so they do not touch views after they are destroyed.
        subscriptions.clear()
    }

    fun mightFinishWithAnimation() {
        // Mirrors the entry logic in onViewCreated. Only the scopes that revealed in also reveal
        // out.
        if (searchScope != GLOBAL) {
            revealAnimator.exitRevealAnimation()
        } else {
            navController.selectTab(NavigationTab.HOME)
        }
    }

    override fun onBackPressed(): Boolean {
        mightFinishWithAnimation()
        // Always consumes the back press. Leaving is handled entirely by mightFinishWithAnimation.
        return true
    }

    companion object {
        private const val EXTRA_SEARCH_SCOPE = "extra_search_scope"

        /**
         * This is the only place the arguments are filled. The scope stored here is read back by
         * the three casts on EXTRA_SEARCH_SCOPE.
         */
        fun newInstance(searchScope: SearchScope): Fragment {
            val fragment = SearchFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_SEARCH_SCOPE, searchScope)
            fragment.arguments = bundle
            return fragment
        }
    }
}
