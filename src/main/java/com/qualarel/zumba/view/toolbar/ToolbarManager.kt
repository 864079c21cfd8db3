/*
 * Sets up a fragment's toolbar from a FragmentToolbarBuilder: it finds the toolbar inside the
 * container view, applies the title and navigation click, then inflates and wires the menu. Menu
 * wiring takes one of three paths. A query listener with no scope gives a plain search. A set
 * scope gives an expanded search with a scope-specific hint. Otherwise each menu item gets its own
 * click listener. prepareToolbar must run once the container already holds the toolbar view.
 */
package com.qualarel.zumba.view.toolbar

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.qualarel.zumba.R
import com.qualarel.zumba.shared.SearchScope
import com.qualarel.zumba.utils.KeyboardHelper
import com.qualarel.zumba.view.base.WrapperActivity

class ToolbarManager constructor(private var activity: Activity,
                                 private val builder: FragmentToolbarBuilder,
                                 private val container: View,
                                 private var onHomeClickAction: () -> Unit) {

    /**
     * Prepare toolbar
     */
    fun prepareToolbar() {
        // do nothing if there is no toolbar
        if (builder.resId == -1) {
            // A resId of -1 means the builder declares no toolbar, so no view lookup happens.
            return
        }
        val toolbar = container.findViewById<View>(builder.resId) as Toolbar

        if (builder.hasTitle()) {
            toolbar.setTitle(builder.title)
        }

        if (builder.homeClickListener != null) {
            toolbar.setNavigationOnClickListener(builder.homeClickListener)
        } else {
            // The default handler hides the soft keyboard before running the constructor's action,
            // so the keyboard does not stay open after navigating.
            toolbar.setNavigationOnClickListener {
                KeyboardHelper.hideSoftKeyboard(activity)
                onHomeClickAction()
            }
        }

        if (builder.hasMenu()) {
            toolbar.inflateMenu(builder.menuId)
            manageMenu(toolbar)
        }
    }

    private fun manageMenu(fragmentToolbar: Toolbar) {
        val menu = fragmentToolbar.menu

        // manage search
        if (builder.onSearchQueryChange != null && builder.searchScope == null) {
            // This path needs the inflated menu to contain both menu_search and menu_filter, and
            // the search item's action view must be a SearchView.
            val item = menu.findItem(R.id.menu_search)
            val view = item.actionView as SearchView
            val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            view.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
            view.setOnQueryTextListener(builder.onSearchQueryChange)
            if (builder.searchHint != -1) {
                view.queryHint = activity.getString(builder.searchHint)
            }
            // Any focus gain or loss on the query field invalidates the options menu, so the
            // activity rebuilds it.
            view.setOnQueryTextFocusChangeListener { _, _ ->
                activity.invalidateOptionsMenu()
            }

            val item1 = menu.findItem(R.id.menu_filter)
            item1.setOnMenuItemClickListener(builder.onFilterClickListener)
        } else if (builder.searchScope != null) {
            val item = menu.findItem(R.id.menu_search)
            val view = item.actionView as SearchView
            // The scoped search opens already expanded, so the field is shown ready for input.
            item.expandActionView()
            item.setOnActionExpandListener(builder.actionExpandListener)
            val searchManager = activity.getSystemService(Context.SEARCH_SERVICE) as SearchManager
            view.setSearchableInfo(searchManager.getSearchableInfo(activity.componentName))
            view.setOnQueryTextListener(builder.onSearchQueryChange)

            // Any scope other than the three listed throws instead of falling back to a default
            // hint.
            val searchHintId = when (builder.searchScope) {
                SearchScope.GLOBAL -> R.string.search_hint
                SearchScope.MUSIC -> R.string.search_hint_music
                SearchScope.VIDEO -> R.string.search_hint_video
                else ->  throw RuntimeException("Search scope not found")
            }
            view.queryHint = activity.getString(searchHintId)
            view.isFocusable = true
            view.isIconified = false
            view.setIconifiedByDefault(false)
            // Here the activity must be a WrapperActivity. When there is no connection, focus is
            // dropped so the field does not stay focused for typing.
            if (!(activity as WrapperActivity).hasInternetConnection) {
                view.clearFocus()
            }

            val item1 = menu.findItem(R.id.menu_filter)
            item1.setOnMenuItemClickListener(builder.onFilterClickListener)
        } else {
            // Ids and click listeners are paired by position. For example, the second id gets
            // menuClicks[1], so menuClicks needs at least as many entries as menuItems.
            var index = 0
            for (menuId in builder.menuItems) {
                menu.findItem(menuId.toInt()).setOnMenuItemClickListener(builder.menuClicks[index++])
            }
        }

    }
}
