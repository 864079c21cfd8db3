/*
 * Holds a fragment's toolbar settings as read-only values filled in through a Kotlin DSL. A caller
 * passes a lambda to create, which runs it against a mutable Toolbar. Each Toolbar method there
 * stores the result of its own nested lambda. build then copies every field into
 * FragmentToolbarBuilder through the private secondary constructor. Fields left unset keep
 * NO_TOOLBAR (-1), null or an empty list, and hasMenu and hasTitle test against that sentinel.
 */
package com.qualarel.zumba.view.toolbar

import android.view.MenuItem.OnActionExpandListener
import android.view.MenuItem.OnMenuItemClickListener
import android.view.View.OnClickListener
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView.OnQueryTextListener
import com.qualarel.zumba.shared.SearchScope

/**
 * Both constructors are private, so instances come only from Toolbar.build, create or
 * noToolbarInstance.
 */
class FragmentToolbarBuilder private constructor(
        @IdRes val resId: Int,
        @StringRes val title: Int,
        @MenuRes val menuId: Int,
        val showHome: Boolean,
        val homeClickListener: OnClickListener?,
        val onSearchQueryChange: OnQueryTextListener?,
        val onFilterClickListener: OnMenuItemClickListener?,
        val menuItems: List<Int>,
        val menuClicks: List<OnMenuItemClickListener>,
        @StringRes val searchHint: Int,
        val actionExpandListener: OnActionExpandListener?,
        val searchScope: SearchScope?
) {


    class Toolbar private constructor() {

        /**
         * NO_TOOLBAR (-1) marks an id as unset. searchHint and resId share this sentinel, but only
         * menuId and title have has* checks.
         */
        var resId = NO_TOOLBAR
        var menuId = NO_TOOLBAR
        var title: Int = NO_TOOLBAR
        var homeListener: OnClickListener? = null
        var showHome = false
        var onSearchQueryChange: OnQueryTextListener? = null
        var onFilterClickListener: OnMenuItemClickListener? = null
        var searchHint = NO_TOOLBAR
        /**
         * Unset lists default to empty rather than null, so the built object never holds null
         * lists.
         */
        var menuItems: List<Int> = ArrayList()
        var menuClicks: List<OnMenuItemClickListener> = ArrayList()
        var onActionExpandListener: OnActionExpandListener? = null
        var searchScope: SearchScope? = null

        /**
         * Runs the caller's block with this Toolbar as receiver, so direct assignments and chained
         * method calls inside it set these fields.
         */
        constructor(init: Toolbar.() -> Unit) : this() {
            this.init()
        }

        fun withId(init: Toolbar.() -> Int): Toolbar = apply {
            resId = init()
        }

        fun withTitleId(init: Toolbar.() -> Int): Toolbar = apply {
            title = init()
        }

        /**
         * Supplying a home listener also turns showHome on. No other method sets showHome, though
         * a caller can assign it directly inside the init block.
         */
        fun onHomeClickCustomAction(getClickListener: Toolbar.() -> OnClickListener): Toolbar = apply {
            this.homeListener = getClickListener()
            this.showHome = true
        }

        fun withMenu(init: Toolbar.() -> Int): Toolbar = apply {
            menuId = init()
        }

        fun withMenuItemsId(init: Toolbar.() -> List<Int>): Toolbar = apply {
            menuItems = init()
        }

        fun withMenuItemsClicks(init: Toolbar.() -> List<OnMenuItemClickListener>): Toolbar = apply {
            menuClicks = init()
        }

        fun withSearch(onQueryTextListener: Toolbar.() -> OnQueryTextListener): Toolbar = apply {
            onSearchQueryChange = onQueryTextListener()
        }

        fun withFilters(init: Toolbar.() -> OnMenuItemClickListener): Toolbar = apply {
            onFilterClickListener = init()
        }

        fun withCustomActionExpand(init: Toolbar.() -> OnActionExpandListener): Toolbar = apply {
            onActionExpandListener = init()
        }

        fun withSearchScope(init: Toolbar.() -> SearchScope): Toolbar = apply {
            searchScope = init()
        }

        fun withSearchHint(init: Toolbar.() -> Int): Toolbar = apply {
            searchHint = init()
        }

        /**
         * Copies the field values at this moment, so later changes to this Toolbar's scalar fields
         * don't reach the result. The two lists are passed as the same references.
         */
        fun build(): FragmentToolbarBuilder {
            return FragmentToolbarBuilder(this)
        }
    }


    private constructor(toolbar: Toolbar) : this(toolbar.resId, toolbar.title,
            toolbar.menuId, toolbar.showHome, toolbar.homeListener,
            toolbar.onSearchQueryChange, toolbar.onFilterClickListener,
            toolbar.menuItems, toolbar.menuClicks, toolbar.searchHint,
            toolbar.onActionExpandListener, toolbar.searchScope
    )

    /**
     * Any menu id other than -1 counts as a menu. For example, noToolbarInstance leaves menuId at
     * -1, so it returns false.
     */
    fun hasMenu(): Boolean {
        return menuId != NO_TOOLBAR
    }

    fun hasTitle(): Boolean {
        return title != NO_TOOLBAR
    }

    companion object {
        /**
         * The init block configures a fresh Toolbar, and build snapshots it in one call.
         */
        fun create(init: Toolbar.() -> Unit): FragmentToolbarBuilder = Toolbar(init).build()

        const val NO_TOOLBAR = -1

        /**
         * Sets resId to NO_TOOLBAR, which is already its default, so every field keeps its default
         * and both hasMenu and hasTitle return false.
         */
        fun noToolbarInstance() = FragmentToolbarBuilder.create { withId { NO_TOOLBAR } }
    }
}
