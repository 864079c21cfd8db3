/*
 * For tag 2, navigates the favourite videos fragment with a FragmentAction and returns true. Any
 * other tag returns false and leaves the click unconsumed.
 */
package app.playlists2

import app.actions.FragmentAction
import app.favourites.FavouriteVideosFragment

// Kind 2 of MenuItemClickListener.onMenuItemClick: no MenuItemClickListener is built with it.
private class MenuItemClickListenerUncalled(val owner: Any) {
    fun onMenuItemClick(tag: Int): Boolean = when(tag) {
        2 -> {
            (owner as FavouriteVideosFragment).run {
                navController.navigate(FragmentAction(this, 11))
            }
            true
        }
        else -> false
    }
}
