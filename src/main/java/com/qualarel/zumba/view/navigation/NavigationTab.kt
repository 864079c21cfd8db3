/*
 * Maps each bottom-bar tab to its menu item id so selection events can be turned back into tabs;
 * fromId throws IllegalArgumentException for any other id.
 */
package com.qualarel.zumba.view.navigation

import androidx.annotation.IdRes

import com.qualarel.zumba.R

enum class NavigationTab(@param:IdRes val id: Int) {
    HOME(R.id.tab_home),
    SEARCH(R.id.tab_search),
    PLAYLISTS(R.id.tab_playlists),
    MUSIC(R.id.tab_music),
    VIDEO(R.id.tab_videos);

    companion object {
        fun fromId(id: Int): NavigationTab = NavigationTab.values()
                .firstOrNull { it.id == id }
                ?: throw IllegalArgumentException("Wrong tab with id: $id")
    }
}
