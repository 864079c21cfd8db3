/*
 * Drives the screens inside R.id.fragment_container from two inputs: bottom-bar selections, which
 * swap the root tab screen, and fragments emitted by navController's addFragmentObservable, which
 * are pushed on top with a back-stack entry. Tab changes go through setBaseNavigationFragment,
 * which replaces the root only when the tab differs and empties the back stack on every call.
 * Pushes go through add, which reuses a playlist, category or volume screen with matching
 * arguments by popping down to it. Every transaction commits only while canCommitFragment is true,
 * and currentTab is what saveState writes and setInitialTab reads back.
 */
package com.qualarel.zumba.view.navigation

import app.main.NavigationState

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import qualarel.com.zumbacommons.extensions.addTo

import com.qualarel.zumba.R
import com.qualarel.zumba.miniplayer.MiniPlayerFragment
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.utils.KeyboardHelper
import app.category.CategoryContainerFragment
import com.qualarel.zumba.view.categories.details.volume.VolumeFragment
import com.qualarel.zumba.view.home.HomeFragment
import com.qualarel.zumba.view.landing.music.MusicLandingFragment
import com.qualarel.zumba.view.landing.video.VideoLandingFragment
import com.qualarel.zumba.view.playlist.details.PlaylistDetailsFragment
import com.qualarel.zumba.view.playlist.list.PlaylistsFragment
import com.qualarel.zumba.view.search.SearchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

import rx.subscriptions.CompositeSubscription

class NavigationManager(private val activity: NavigationActivity,
                        private val fragmentManager: FragmentManager,
                        private val bottomBar: BottomNavigationView,
                        private val navController: NavigationState) {

    /**
     * Null until the first setBaseNavigationFragment call, so that first call, fresh or restored,
     * always replaces the container.
     */
    var currentTab: NavigationTab? = null
    private val subscriptions = CompositeSubscription()

    /**
     * True only until the first tab selection; it is passed to the home screen as show_animation,
     * so only the first home screen built gets the animation.
     */
    private var animateHome = true
    /**
     * When false, safeCommit drops transactions instead of deferring them, so a tab change or push
     * requested then is lost, although currentTab is still updated.
     */
    var canCommitFragment = true

    init {
        bottomBar.setOnItemSelectedListener {
            setBaseNavigationFragment(NavigationTab.fromId(it.itemId))
            true
        }
        // Reselecting the current tab calls the same method; since currentTab already matches,
        // nothing is replaced, but the back stack is still cleared, which returns to the tab's
        // root.
        bottomBar.setOnItemReselectedListener {
            setBaseNavigationFragment(NavigationTab.fromId(it.itemId))
        }
        navController
                .addFragmentObservable
                .subscribe { add(it) }
                .addTo(subscriptions)
        // Setting selectedItemId fires the selection or reselection listener above, so tabs chosen
        // through navController follow the same path as taps.
        navController
                .selectTabObservable
                .subscribe { bottomBar.selectedItemId = it.id }
                .addTo(subscriptions)
    }

    /**
     * With no saved state the start tab is requested through navController and reaches the
     * fragment swap via selectTabObservable; on restore the saved tab is applied directly.
     */
    fun setInitialTab(savedState: Bundle?) {
        if (savedState == null) {
            navController.selectTab(NavigationTab.HOME)
        } else {
            setBaseNavigationFragment(savedState.getSerializable(ARG_CURRENT_STATE) as NavigationTab)
        }
    }

    fun saveState(stateToSave: Bundle) {
        stateToSave.putSerializable(ARG_CURRENT_STATE, currentTab)
    }

    @SuppressLint("CommitTransaction")
    fun setBaseNavigationFragment(tabToSelect: NavigationTab) {
        // A new instance is built on every call, even when the tab is unchanged and the instance
        // is then not used.
        val fragmentToShow = when (tabToSelect) {
            // The tab screens the navigation graph injects (NavigationActivityComponent's map).
            NavigationTab.HOME -> app.home2.HomeFragment().apply { arguments = Bundle().apply { putBoolean("show_animation", animateHome) } }
            NavigationTab.SEARCH -> app.search7.SearchScreen()
            NavigationTab.PLAYLISTS -> app.actions2.PlaylistsFragment()
            NavigationTab.MUSIC -> app.music.MusicFragment()
            NavigationTab.VIDEO -> app.video3.ChoreoVideosFragment()
        }

        if (currentTab != tabToSelect) {
            hideKeyboardWhenNotOnSearch(tabToSelect)
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                    .replace(R.id.fragment_container, fragmentToShow, tabToSelect.toString())
                    .safeCommit()
        }

        // Popping is skipped once state is saved, because popBackStackImmediate throws then; in
        // that case the entries stay on the stack.
        if (fragmentManager.backStackEntryCount > 0 && !fragmentManager.isStateSaved) {
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        animateHome = false
        currentTab = tabToSelect
    }

    @SuppressLint("CommitTransaction")
    fun add(fragmentToAdd: Fragment) {
        // Only playlist details, category container and volume screens are checked for duplicates;
        // any other fragment is always pushed as a new entry.
        val fragmentAlreadyOnStack = getFragmentIfAlreadyOnStack(fragmentToAdd)
        if (fragmentAlreadyOnStack != null) {
            popUntil(fragmentManager, fragmentAlreadyOnStack)
        } else {
            // Tagged with the class's simple name and given its own back-stack entry, so Back
            // removes just this screen.
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragmentToAdd, fragmentToAdd::class.java.simpleName)
                    .addToBackStack(null)
                    .safeCommit()
        }
    }

    /**
     * Guards every commit in this class; with canCommitFragment false the transaction is
     * discarded.
     */
    private fun FragmentTransaction.safeCommit() {
        if (canCommitFragment) commit()
    }

    /**
     * Ends the navController subscriptions from init; after this, pushes and tab selections from
     * navController no longer reach this class.
     */
    fun unsubscribe() {
        subscriptions.unsubscribe()
    }

    private fun hideKeyboardWhenNotOnSearch(tabToSelect: NavigationTab) {
        if (tabToSelect != NavigationTab.SEARCH) KeyboardHelper.hideSoftKeyboard(activity)
    }

    private fun getFragmentIfAlreadyOnStack(fragmentToAdd: Fragment): Fragment? =
            when (fragmentToAdd) {
                is PlaylistDetailsFragment -> findFragmentOnStack<PlaylistDetailsFragment>(fragmentToAdd)
                is CategoryContainerFragment -> findFragmentOnStack<CategoryContainerFragment>(fragmentToAdd)
                is VolumeFragment -> findFragmentOnStack<VolumeFragment>(fragmentToAdd)
                else -> null
            }

    /**
     * Looks only at the first fragment of type T in the manager's list; if that one's arguments
     * differ, null is returned even if a later instance would match.
     */
    private inline fun <reified T : Fragment> findFragmentOnStack(fragmentToAdd: Fragment): Fragment? {
        val fragmentOnStack = fragmentManager.fragments.firstOrNull { it is T }
        return if (fragmentOnStack != null && areFragmentsMatching(fragmentToAdd, fragmentOnStack)) {
            fragmentOnStack
        } else {
            null
        }
    }

    private fun areFragmentsMatching(fragmentToAdd: Fragment, fragmentOnStack: Fragment) = when {
        fragmentOnStack is PlaylistDetailsFragment -> isSamePlaylistFragment(fragmentToAdd, fragmentOnStack)
        fragmentOnStack is CategoryContainerFragment || fragmentOnStack is VolumeFragment -> isSameCategoryFragment(fragmentToAdd, fragmentOnStack)
        else -> false
    }

    /**
     * If both fragments have no arguments, both sides are null and they count as the same
     * playlist; getLong returns 0 for a missing key, so a bundle without the id matches id 0.
     */
    private fun isSamePlaylistFragment(fragmentToAdd: Fragment, fragmentOnStack: Fragment): Boolean {
        val playlistToAddArg = fragmentToAdd.arguments?.getLong("extra_playlist_id")
        val playlistOnStackArg = fragmentOnStack.arguments?.getLong("extra_playlist_id")

        return playlistToAddArg == playlistOnStackArg
    }

    /**
     * Compares extra_category_params with equals, so matching depends on that type's equals; null
     * arguments on both sides also match.
     */
    private fun isSameCategoryFragment(fragmentToAdd: Fragment, fragmentOnStack: Fragment): Boolean {
        val categoryToAddArg = fragmentToAdd.arguments?.getSerializable("extra_category_params")
        val categoryOnStackArg = fragmentOnStack.arguments?.getSerializable("extra_category_params")

        return categoryToAddArg == categoryOnStackArg
    }

    /**
     * Counts the fragments above the target, newest first, ignoring MiniPlayerFragment, and pops
     * one entry per fragment. Example: [Home, MiniPlayer, PlaylistDetails(1), Category, Volume]
     * with target PlaylistDetails(1) reverses to [Volume, Category, PlaylistDetails, MiniPlayer,
     * Home], filtering drops MiniPlayer, and takeWhile gives [Volume, Category], so popBackStack
     * runs twice. These pops are queued, not immediate.
     */
    private fun popUntil(manager: FragmentManager, fragmentToStopPopping: Fragment) {
        val stack = manager.fragments
                .reversed()
                .filter { it !is MiniPlayerFragment }
                .takeWhile { it != fragmentToStopPopping }

        stack.forEach { manager.popBackStack() }
    }

    companion object {
        /**
         * Bundle key shared by saveState and the restore branch of setInitialTab.
         */
        private const val ARG_CURRENT_STATE = "current state"
    }
}
